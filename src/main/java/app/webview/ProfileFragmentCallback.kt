/*
 * Routes values observed by a ProfileFragment to the matching handler, with one callback instance
 * created per tag and invoked with each new value. The sign-out and deletion results hide the
 * progress bar and pulse the view model's progressTrigger to true and then null. The profile
 * result saves the user as JSON and then redraws the profile view. Session changes also redraw the
 * profile view. After an account deletion, the stored login preferences are removed, and then
 * either the login screen is shown or the view is redrawn, depending on the guest-browsing
 * setting.
 */
package app.webview

import android.view.View

import app.dortevan.android.databinding.FragmentProfileBinding
import app.dortevan.android.network.APIData
import app.dortevan.android.network.Resource
import app.dortevan.android.network.models.userProfile.ProfileData

import com.google.gson.Gson

import preferences.PreferenceHelper

/**
 * Observer callbacks of [ProfileFragment]; [tag] selects which observed value is handled: the server's answer to the
 * sign-out ([LOGOUT_RESULT]), to the account deletion ([DELETE_RESULT]) or to the profile ([PROFILE_RESULT]), the
 * session's signed out ([LOGGED_OUT]), login ([SESSION]) or deleted account ([ACCOUNT_DELETED]); any other, the page title.
 */
class ProfileFragmentCallback(private val fragment: ProfileFragment, private val tag: Int) :
    (Any?) -> Unit {
    /**
     * The type of param depends on the tag, and each branch either checks or casts it, so each
     * instance must be registered on a source whose values fit its tag.
     */
    override fun invoke(param: Any?) {
        when (tag) {
            LOGOUT_RESULT -> {
                when (param) {
                    is Resource.Success<*> -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        // Setting true and immediately null makes observers see true once, while
                        // the value left held afterwards is null rather than true.
                        fragment.viewModel.progressTrigger.value = true
                        fragment.viewModel.progressTrigger.value = null
                        val settings = fragment.settingsResponse?.general1?.login_settings?.guest_browsing_allowed_bool
                        // The safe-call chain yields null if any link is null, and null is not 1,
                        // so the login screen is added unless guest browsing is exactly 1.
                        if (settings != 1) {
                            fragment.addFragment(LoginFragment())
                        }
                    }

                    is Resource.Failure -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        // Only a 401 pulses the trigger and raises unauthorizedEvent; other
                        // failure codes only hide the progress bar.
                        if (param.errorCode == 401) {
                            fragment.viewModel.progressTrigger.value = true
                            fragment.viewModel.progressTrigger.value = null
                            fragment.viewModel.unauthorizedEvent.value = true
                        }
                    }

                    else -> {
                        fragment.binding.progressBar.visibility = View.GONE
                    }
                }
            }

            DELETE_RESULT -> {
                // Values other than Success are ignored here, so the progress bar is left as it
                // is.
                if (param is Resource.Success<*>) {
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.viewModel.progressTrigger.value = true
                    fragment.viewModel.progressTrigger.value = null
                }
            }

            PROFILE_RESULT -> {
                if (param is Resource.Success<*>) {
                    // This cast throws if a Success carries anything other than ProfileData.
                    val profileData = param.value as ProfileData
                    val user = profileData.user
                    // If user is null, nothing is saved and the view is not redrawn.
                    if (user != null) {
                        APIData.getInstance()
                            .setUserProfileData(fragment.requireContext(), Gson().toJson(user))
                        fragment.populateProfileView()
                    }
                }
            }

            LOGGED_OUT -> {
                // Passing a non-Boolean value here makes the cast throw before the view is
                // redrawn.
                val result = param as Boolean?
                fragment.populateProfileView()
            }

            SESSION -> {
                val isSuccess = param as Boolean?
                fragment.populateProfileView()
            }

            ACCOUNT_DELETED -> {
                val isSuccess = param as Boolean?
                PreferenceHelper.removePreference(fragment.requireContext(), "isLoggedIn")
                // All three keys are cleared before the next screen is chosen, so a redrawn view
                // no longer finds the old login state.
                PreferenceHelper.removePreference(fragment.requireContext(), "login_data")
                PreferenceHelper.removePreference(fragment.requireContext(), "user_profile_data")
                val settings = fragment.settingsResponse?.general1?.login_settings?.guest_browsing_allowed_bool
                if (settings != 1) {
                    fragment.addFragment(LoginFragment())
                } else {
                    fragment.populateProfileView()
                }
            }

            else -> {
                // A null or non-String value makes this cast throw, so an unlisted tag must only
                // observe String titles.
                val title = param as String
                fragment.pageTitle = title
            }
        }
    }

    companion object {
        /**
         * The tag values are 0 to 5; any other Int falls through to the page-title branch.
         */
        const val LOGOUT_RESULT = 0
        const val DELETE_RESULT = 1
        const val PROFILE_RESULT = 2
        const val LOGGED_OUT = 3
        const val SESSION = 4
        const val ACCOUNT_DELETED = 5
    }
}
