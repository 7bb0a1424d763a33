package app.webview

import android.view.View

import app.dortevan.android.databinding.FragmentProfileBinding
import app.dortevan.android.network.APIData
import app.dortevan.android.network.Resource
import app.dortevan.android.network.models.userProfile.ProfileData

import com.google.gson.Gson

import preferences.PreferenceHelper

/**
 * Observer callbacks of [ProfileFragment]; [tag] selects which observed value is handled.
 */
class ProfileFragmentCallback(private val fragment: ProfileFragment, private val tag: Int) :
    (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (tag) {
            0 -> {
                when (param) {
                    is Resource.Success<*> -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.profileViewModel.progressTrigger.value = true
                        fragment.profileViewModel.progressTrigger.value = null
                        val settings = fragment.settingsResponse?.general1?.login_settings?.guest_browsing_allowed_bool
                        if (settings != 1) {
                            fragment.addFragment(LoginFragment())
                        }
                    }

                    is Resource.Failure -> {
                        fragment.binding.progressBar.visibility = View.GONE
                        if (param.errorCode == 401) {
                            fragment.profileViewModel.progressTrigger.value = true
                            fragment.profileViewModel.progressTrigger.value = null
                            fragment.profileViewModel.unauthorizedEvent.value = true
                        }
                    }

                    else -> {
                        fragment.binding.progressBar.visibility = View.GONE
                    }
                }
            }

            1 -> {
                if (param is Resource.Success<*>) {
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.profileViewModel.progressTrigger.value = true
                    fragment.profileViewModel.progressTrigger.value = null
                }
            }

            2 -> {
                if (param is Resource.Success<*>) {
                    val profileData = param.value as ProfileData
                    val user = profileData.user
                    if (user != null) {
                        APIData.getInstance()
                            .setUserProfileData(fragment.requireContext(), Gson().toJson(user))
                        fragment.populateProfileView()
                    }
                }
            }

            3 -> {
                val result = param as Boolean?
                fragment.populateProfileView()
            }

            4 -> {
                val isSuccess = param as Boolean?
                fragment.populateProfileView()
            }

            5 -> {
                val isSuccess = param as Boolean?
                PreferenceHelper.removePreference(fragment.requireContext(), "isLoggedIn")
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
                val title = param as String
                fragment.pageTitle = title
            }
        }
    }
}
