/*
 * Feeds the asynchronous results of LoginFragment back into it. Each instance is a plain (Any?) ->
 * Any? function, and its branch code fixes how the result is cast and handled. The LAUNCH_HOME
 * instance stores a flag in loginFragment.launchHomeScreen. The PROFILE instance reads that flag
 * later to choose between closing the login fragment and restarting HomeActivity, so the flag must
 * arrive first to take effect. Every path that does not throw returns Unit.
 */
package app.webview

import android.content.Intent
import android.view.View
import app.dortevan.android.R
import app.dortevan.android.network.APIData
import app.dortevan.android.network.Resource
import app.dortevan.android.network.models.login.LoginData
import app.dortevan.android.network.models.login.VerifyUserData
import app.dortevan.android.ui.activities.HomeActivity
import com.google.gson.Gson

/**
 * Result callbacks of [LoginFragment]; [branch] selects which one this instance handles: whether a finished login
 * opens the home screen ([LAUNCH_HOME]), the email check ([EMAIL_CHECK]), the login ([LOGIN]), the sign-up ([SIGN_UP]),
 * the signed-in user's profile ([PROFILE]) or a password reset ([FORGOT_PASSWORD]).
 */
class LoginResultHandler(
    val loginFragment: LoginFragment,
    val branch: Int
) : (Any?) -> Any? {

    /**
     * The casts below check only that result is a Resource. Its type argument is erased, so a
     * payload of another type fails only when resource.value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        when (branch) {
            LAUNCH_HOME -> {
                // A null or non-Boolean result throws here. The stored flag later decides where
                // the PROFILE branch goes.
                val value = result as Boolean
                loginFragment.launchHomeScreen = value
                return Unit
            }

            EMAIL_CHECK -> {
                val resource = result as Resource<VerifyUserData>?
                when (resource) {
                    is Resource.Success -> {
                        loginFragment.binding.progressBar.visibility = View.GONE
                        // onEmailVerified gets true only when status is false and
                        // user_registration_allowed_bool is 1. Status false with any other value,
                        // or with no settings, shows login_signup_not_allowed instead.
                        if (resource.value.status) {
                            loginFragment.binding.amsLoginView.onEmailVerified(false)
                        } else if (loginFragment.settings?.general1?.login_settings?.user_registration_allowed_bool != 1) {
                            loginFragment.showErrorSheet(
                                null,
                                loginFragment.getString(R.string.login_signup_not_allowed)
                            )
                        } else {
                            loginFragment.binding.amsLoginView.onEmailVerified(true)
                        }
                    }

                    is Resource.Failure -> {
                        loginFragment.binding.progressBar.visibility = View.GONE
                        // Message order: a non-empty errorMessage comes first, then
                        // something_went_wrong when the body message is null or empty, else the
                        // body message. Example: an empty errorMessage with a null errorBody shows
                        // something_went_wrong.
                        val error = when {
                            resource.errorMessage.isNotEmpty() -> {
                                resource.errorMessage
                            }

                            resource.errorBody?.message.isNullOrEmpty() -> {
                                loginFragment.getString(R.string.something_went_wrong)
                            }

                            else -> {
                                resource.errorBody?.message ?: ""
                            }
                        }
                        loginFragment.showErrorSheet(null, error)
                    }

                    null -> Unit
                }
            }

            LOGIN -> {
                val resource = result as Resource<LoginData>?
                when (resource) {
                    is Resource.Success -> loginFragment.handleLoginSuccess(resource.value)
                    is Resource.Failure -> {
                        // Uses the same message order as the email check, but here the sheet is
                        // shown before the progress bar is hidden.
                        val error = when {
                            resource.errorMessage.isNotEmpty() -> {
                                resource.errorMessage
                            }

                            resource.errorBody?.message.isNullOrEmpty() -> {
                                loginFragment.getString(R.string.something_went_wrong)
                            }

                            else -> {
                                resource.errorBody?.message ?: ""
                            }
                        }
                        loginFragment.showErrorSheet(null, error)
                        loginFragment.binding.progressBar.visibility = View.GONE
                    }

                    null -> Unit
                }
            }

            SIGN_UP -> {
                val resource = result as Resource<LoginData>?
                when (resource) {
                    is Resource.Success -> loginFragment.handleLoginSuccess(resource.value)
                    is Resource.Failure -> {
                        // Sign-up failures use the same message order and handling as login
                        // failures.
                        val error = when {
                            resource.errorMessage.isNotEmpty() -> {
                                resource.errorMessage
                            }

                            resource.errorBody?.message.isNullOrEmpty() -> {
                                loginFragment.getString(R.string.something_went_wrong)
                            }

                            else -> {
                                resource.errorBody?.message ?: ""
                            }
                        }
                        loginFragment.showErrorSheet(null, error)
                        loginFragment.binding.progressBar.visibility = View.GONE
                    }

                    null -> Unit
                }
            }

            PROFILE -> {
                val resource = result as Resource<*>?
                loginFragment.binding.progressBar.visibility = View.GONE
                when (resource) {
                    is Resource.Success -> {
                        // The profile is saved as JSON only on success. A failure still leaves the
                        // login flow in the same two ways.
                        APIData.getInstance()
                            .setUserProfileData(loginFragment.requireContext(), Gson().toJson(resource.value))
                        // With launchHomeScreen false, the branch flags the profile change and
                        // replays the pending bookmark action through resultCallback, only when
                        // both bookmarkItemId and bookmarkAction are set. It then removes the
                        // fragment, and the host must be HomeActivity or the cast throws.
                        if (!loginFragment.launchHomeScreen) {
                            val viewModel = loginFragment.viewModel
                            viewModel.isProfileChanged.value = true
                            loginFragment.bookmarkItemId?.let { itemId ->
                                loginFragment.bookmarkAction?.let { action ->
                                    loginFragment.resultCallback?.invoke(itemId, action)
                                }
                            }
                            (loginFragment.requireActivity() as HomeActivity).removeFragment(loginFragment)
                        } else {
                            // Otherwise HomeActivity is started in a fresh task and the current
                            // activity is finished.
                            val activity = loginFragment.requireActivity()
                            val intent = Intent(activity, HomeActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            activity.startActivity(intent)
                            activity.finish()
                        }
                    }

                    is Resource.Failure -> {
                        // Same two outcomes as on success, without saving profile data.
                        if (!loginFragment.launchHomeScreen) {
                            val viewModel = loginFragment.viewModel
                            viewModel.isProfileChanged.value = true
                            loginFragment.bookmarkItemId?.let { itemId ->
                                loginFragment.bookmarkAction?.let { action ->
                                    loginFragment.resultCallback?.invoke(itemId, action)
                                }
                            }
                            (loginFragment.requireActivity() as HomeActivity).removeFragment(loginFragment)
                        } else {
                            val activity = loginFragment.requireActivity()
                            val intent = Intent(activity, HomeActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            activity.startActivity(intent)
                            activity.finish()
                        }
                    }

                    null -> Unit
                }
            }

            else -> result as Boolean?
        }
        // Any other branch, FORGOT_PASSWORD included, only casts the result to Boolean? and
        // discards it, so a non-Boolean result throws.
        return Unit
    }

    /**
     * Branch codes passed to the constructor. FORGOT_PASSWORD has no case of its own in invoke.
     */
    companion object {
        const val LAUNCH_HOME = 0
        const val EMAIL_CHECK = 1
        const val LOGIN = 2
        const val SIGN_UP = 3
        const val PROFILE = 4
        const val FORGOT_PASSWORD = 5
    }
}
