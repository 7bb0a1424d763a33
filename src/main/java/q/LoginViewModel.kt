package q

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dortevan.android.network.Resource
import app.dortevan.android.network.models.login.ForgotPasswordData
import app.dortevan.android.network.models.login.LoginData
import app.dortevan.android.network.models.login.VerifyUserData
import app.dortevan.android.network.models.userProfile.ProfileData
import repository.LoginRepository

/**
 * The login screen's calls; each result goes to the state LoginFragment hands to its LoginResultHandler:
 * [emailCheckState] EMAIL_CHECK, [userLoginState] LOGIN, [registerState] SIGN_UP, [profileState] PROFILE.
 */
class LoginViewModel(private val repository: LoginRepository) : ViewModel() {

    /**
     * Declared as LiveData so the screens only observe; each object is a MutableLiveData, which
     * lets this class set the results.
     */
    val emailCheckState: LiveData<Resource<VerifyUserData>?> = MutableLiveData()
    val userLoginState: LiveData<Resource<LoginData>?> = MutableLiveData()
    val registerState: LiveData<Resource<LoginData>?> = MutableLiveData()
    val profileState: LiveData<Resource<ProfileData>?> = MutableLiveData()
    /**
     * Not one of LoginResultHandler's states; ForgotPasswordFragment observes it.
     */
    val forgotPasswordState: LiveData<Resource<ForgotPasswordData>?> = MutableLiveData()

    /** Set when a login made from inside the app changed the profile, for the screen below to refresh. */
    val isProfileChanged = MutableLiveData<Boolean>()

    /** Email/password (login_type 0) or Google (login_type 1) login. */
    fun login(body: Map<String, Any?>, bearerToken: String) =
        load(userLoginState) { repository.login(HashMap(body), bearerToken) }

    /** A new account. */
    fun register(email: String, password: String, bearerToken: String) =
        load(registerState) { repository.register(email, password, bearerToken) }

    /** Whether the email has an account. */
    fun checkEmail(email: String, bearerToken: String) =
        load(emailCheckState) { repository.checkEmail(email, bearerToken) }

    /** The signed-in user's profile ([token] = "<type> <access token>"). */
    fun getUserProfile(token: String, bearerToken: String) =
        load(profileState) { repository.getUserProfile(token, bearerToken) }

    /** A password reset link for [email] (ForgotPasswordFragment). */
    fun forgotPassword(email: String, bearerToken: String) =
        load(forgotPasswordState) { repository.forgotPassword(email, bearerToken) }
}
