package q

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dortevan.android.network.Resource
import app.dortevan.android.network.models.userProfile.ProfileData
import app.dortevan.android.network.response.StatusResponse
import repository.ProfileRepository

/**
 * The profile screen's account calls, each handled by the ProfileFragmentCallback of that name:
 * [logoutResult] sign-out (LOGOUT_RESULT), [deleteAccountResult] account deletion (DELETE_RESULT), [profileData] the profile (PROFILE_RESULT).
 */
class ProfileViewModel(private val repository: ProfileRepository) : ViewModel() {

    /**
     * Each result is a MutableLiveData behind a read-only type: only the calls of this class set
     * it, and the screen observes.
     */
    val logoutResult: LiveData<Resource<StatusResponse>> = MutableLiveData()
    val deleteAccountResult: LiveData<Resource<StatusResponse>> = MutableLiveData()
    /**
     * Separate from editState though both carry ProfileData, so the PROFILE_RESULT handler does
     * not also run after a name edit.
     */
    val profileData: LiveData<Resource<ProfileData>> = MutableLiveData()

    /** The answers of the profile edits: the edited profile, the password change. */
    val editState: LiveData<Resource<ProfileData>> = MutableLiveData()
    /**
     * A password change answers with a status only, unlike the profile edit, which returns the
     * edited profile.
     */
    val passwordState: LiveData<Resource<StatusResponse>> = MutableLiveData()

    /** Pulsed (true, then null) when a call ended, for the profile view to stop its progress. */
    val progressTrigger = MutableLiveData<Boolean?>()

    /** The server refused the user's token (401). */
    val unauthorizedEvent = MutableLiveData<Boolean>()

    /** Logout ([userToken] = "<type> <access token>"). */
    fun logout(userToken: String, masterToken: String) = load(logoutResult) { repository.logout(userToken, masterToken) }

    /** Deletes the account. */
    fun deleteAccount(userToken: String, masterToken: String) =
        load(deleteAccountResult) { repository.deleteAccount(userToken, masterToken) }

    /** The signed-in user's profile. */
    fun getUserProfile(userToken: String, masterToken: String) =
        load(profileData) { repository.getUserProfile(userToken, masterToken) }

    /** The user's new name. */
    fun updateProfile(userToken: String, masterToken: String, firstName: String, lastName: String) =
        load(editState) { repository.updateProfile(userToken, masterToken, firstName, lastName) }

    /** A new password, given the current one. */
    fun changePassword(userToken: String, masterToken: String, password: String, newPassword: String) =
        load(passwordState) { repository.changePassword(userToken, masterToken, password, newPassword) }
}
