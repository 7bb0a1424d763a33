/*
 * Decides where the app goes after launch, using the settings JSON saved in preferences.
 * onViewCreated parses the settings and applies the colors. When the multisite add-on has status
 * 1, it may open the store picker or pick the first parent store on its own. Every other case goes
 * to routeToNextScreen, which chooses the consent screen, the login screen or HomeActivity. The
 * two companion checks gate the multisite cases. State is shared through PreferenceHelper, the
 * CMS_SHARED_PREFERENCES flags "multisite" and "multisite_selected", and
 * AppLogger.isStoreSwitched, which saveMultisiteCredentials sets and the next onViewCreated
 * clears.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.dortevan.android.MainApplication
import app.dortevan.android.R
import app.dortevan.android.base.AppDatabase
import app.dortevan.android.databinding.FragmentLaunchScreenBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.response.settingsResponse.MultisiteConnectedStores
import app.dortevan.android.network.response.settingsResponse.SettingsResponse
import app.dortevan.android.ui.activities.HomeActivity
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.google.gson.Gson
import renlezo.AppColors
import renlezo.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import common.BackPressCallback
import common.BaseFragment
import repository.ApiRepository
import q.ShopViewModel
import preferences.PreferenceHelper

class LaunchScreenFragment : BaseFragment<ShopViewModel, FragmentLaunchScreenBinding, ApiRepository>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLaunchScreenBinding {
        return FragmentLaunchScreenBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass() = ShopViewModel::class.java

    override fun createRepository() = ApiRepository(remoteDataSource.buildApi(ApiInterface::class.java), null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the back-press callback with this fragment as lifecycle owner, so the
        // dispatcher drops it when the fragment is destroyed.
        this.activity?.onBackPressedDispatcher?.addCallback(this, BackPressCallback(this, 7))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Parsing and routing share one try block: any exception is printed and swallowed, and
        // this screen starts no navigation.
        try {
            val settingsDataJson = PreferenceHelper.getPreference("settingsData", requireContext())

            val settings = Gson().fromJson(settingsDataJson, SettingsResponse::class.java)

            // Once this !! succeeds, settings is treated as non-null for every check and call
            // below.
            AppColors.updateAppColors(settings!!, requireContext())

            PreferenceHelper.getPreference("consentData", requireContext())

            if (settings.billing?.subscription_add_ons?.multisite_support_feature?.data?.multisite_connected_stores != null) {
                val stores = ArrayList(settings.billing.subscription_add_ons.multisite_support_feature.data.multisite_connected_stores)
                hasParentWithShowOnEveryLaunch(stores)
            }
            // The nested checks run in this order: billing present, multisite status present, no
            // store switch pending, and status equal to 1. Failing any of them routes straight on
            // with routeToNextScreen.
            if (settings.billing != null) {
                if (settings.billing.subscription_add_ons?.multisite_support_feature?.status != null) {
                    if (!AppLogger.isStoreSwitched) {
                        if (settings.billing.subscription_add_ons.multisite_support_feature.status == 1) {
                            val multiList: List<MultisiteConnectedStores>? =
                                settings.billing.subscription_add_ons.multisite_support_feature.data?.multisite_connected_stores

                            // The every-launch picker takes priority over all other multisite
                            // cases. Example: two stores, one a parent with showOnEveryLaunch 1,
                            // leads to showStartFragment whatever the saved flags say.
                            if (multiList != null && multiList.isNotEmpty() && hasParentWithShowOnEveryLaunch(
                                    ArrayList(multiList)
                                )
                            ) {
                                showStartFragment()
                            } else {
                                if (multiList != null && multiList.isNotEmpty()) {
                                    // The first-launch picker is shown while the "multisite" flag
                                    // is still false. The return stops the next check from also
                                    // saving credentials in the same pass.
                                    if (hasParentWithShowOnFirstLaunch(
                                            ArrayList(
                                                multiList
                                            )
                                        ) && !requireContext().getSharedPreferences(
                                            "CMS_SHARED_PREFERENCES",
                                            Context.MODE_PRIVATE
                                        )
                                            .getBoolean("multisite", false)
                                    ) {
                                        showStartFragment()
                                        return
                                    }
                                    // When "multisite" is true but no store has been picked yet
                                    // ("multisite_selected" is false), the first parent store is
                                    // chosen without the picker. parentStores cannot be empty
                                    // here, because hasParentWithShowOnFirstLaunch returns true
                                    // only when some store has is_parent 1.
                                    if (hasParentWithShowOnFirstLaunch(
                                            ArrayList(
                                                multiList
                                            )
                                        ) && requireContext().getSharedPreferences(
                                            "CMS_SHARED_PREFERENCES",
                                            Context.MODE_PRIVATE
                                        ).getBoolean(
                                            "multisite", false
                                        ) && !requireContext().getSharedPreferences(
                                            "CMS_SHARED_PREFERENCES",
                                            Context.MODE_PRIVATE
                                        )
                                            .getBoolean("multisite_selected", false)
                                    ) {
                                        val parentStores = multiList.filter { it.is_parent == 1 }
                                        // A null id, secret or app name is passed on as an empty
                                        // string.
                                        saveMultisiteCredentials(
                                            parentStores[0].client_id ?: "",
                                            parentStores[0].secret ?: "",
                                            parentStores[0].app_name ?: ""
                                        )
                                    } else {
                                        routeToNextScreen(settings)
                                    }
                                } else {
                                    routeToNextScreen(settings)
                                }
                            }
                        } else {
                            routeToNextScreen(settings)
                        }
                    } else {
                        // The start right after a pick skips the picker; later launches follow the setting again
                        AppLogger.isStoreSwitched = false
                        routeToNextScreen(settings)
                    }
                } else {
                    routeToNextScreen(settings)
                }
            } else {
                routeToNextScreen(settings)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks one of three targets, in order. First comes the consent form, when that add-on has
     * status 1, its form_bool is 1 and "consentData" is not "1". Next comes the login screen, and
     * otherwise HomeActivity. isAdded guards each transaction, so a detached fragment does not
     * navigate.
     */
    fun routeToNextScreen(settings: SettingsResponse) {
        try {
            if (settings.billing?.subscription_add_ons?.consent_form_feature != null && settings.billing.subscription_add_ons?.consent_form_feature?.status == 1) {
                val data = settings.billing.subscription_add_ons?.consent_form_feature?.data
                if (data != null && data.form_bool == 1 && PreferenceHelper.getPreference("consentData", requireContext()) != "1") {
                    if (isAdded) {
                        addFragment(ActivityExitFragment())
                    }
                    return
                }
            }

            // Login is shown only when the module is not disabled (a null value counts as
            // enabled), the user is not logged in, and either login is the first screen or guest
            // browsing is 0. Example: disable flag 0, not logged in, is_login_first_screen 0 and
            // guest_browsing_allowed_bool 1 lead to HomeActivity.
            if (settings.general1?.login_settings?.disable_login_signup_module != 1 &&
                !requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                    .getBoolean("isLoggedIn", false) &&
                (settings.general1?.login_settings?.is_login_first_screen == 1 ||
                        settings.general1?.login_settings?.guest_browsing_allowed_bool == 0)
            ) {
                if (isAdded) {
                    addFragment(LoginFragment())
                }
            } else {
                if (activity != null && isAdded) {
                    val intent = Intent(requireActivity(), HomeActivity::class.java)
                    // CLEAR_TASK together with NEW_TASK makes HomeActivity the only activity of a
                    // new task, and finish() also ends this activity explicitly.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    requireActivity().finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens MultisiteStoresFragment with API.FROM_START set to true in its arguments, and only
     * while this fragment is attached.
     */
    fun showStartFragment() {
        try {
            if (isAdded) {
                val fragment: Fragment = MultisiteStoresFragment()
                val args = Bundle()
                args.putBoolean(API.FROM_START, true)
                fragment.arguments = args
                addFragment(fragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Switches the app to the given store. It stores the credentials, drops the master token,
     * marks a store as selected and flags the switch. It then clears cached data and settings and
     * restarts from SplashFragment. Without network nothing is saved, and only a translated
     * network error toast is shown.
     */
    fun saveMultisiteCredentials(clientId: String, clientSecret: String, mergeAppName: String) {
        if (AppLogger.isNetworkAvailable(requireContext())) {
            try {
                PreferenceHelper.savePreference(clientId, "client_id", requireContext())
                PreferenceHelper.savePreference(clientSecret, "client_secret", requireContext())
                PreferenceHelper.savePreference("1", "multiSite", requireContext())
                PreferenceHelper.savePreference(mergeAppName, "MergeAppName", requireContext())

                val mainApplication = requireActivity().applicationContext as MainApplication
                // Both the stored and the in-memory master token are cleared, so no copy of the
                // previous store's token remains.
                mainApplication.encryptedSharedPrefs.remove("masterToken")
                API.amsMasterToken = ""
                val prefs =
                    requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                // Setting this flag stops the auto-select branch in onViewCreated from running on
                // later launches.
                editor.putBoolean("multisite_selected", true)
                editor.apply()

                API.AMS_CLIENT_ID = clientId
                API.AMS_CLIENT_SECRET = clientSecret
                // Makes the next onViewCreated skip the multisite checks once and reset this flag.
                AppLogger.isStoreSwitched = true

                if (AppColors.isCacheEnabled) {
                    // Table clearing runs in an IO coroutine that is not awaited, so the settings
                    // removal and SplashFragment can come before it finishes.
                    CoroutineScope(Dispatchers.IO).launch {
                        AppDatabase.getDatabase(requireContext()).clearAllTables()
                    }
                }

                APIData.getInstance().removeSettingsData(requireContext())

                if (isAdded) {
                    addFragment(SplashFragment())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.network_error_wishlist)) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * True only for a list of at least two stores in which some store has is_parent 1 and
         * showOnFirstLaunch 1. Example: [parent with flag 1] gives false because the size is 1,
         * while [parent with flag 1, child] gives true. An empty list gives false.
         */
        @JvmStatic
        fun hasParentWithShowOnFirstLaunch(stores: ArrayList<MultisiteConnectedStores>): Boolean {
            var hasValidParent = false
            if (stores.size > 1) {
                for (item in stores) {
                    if (item.is_parent == 1 && item.showOnFirstLaunch == 1) {
                        hasValidParent = true
                    }
                }
            }
            return hasValidParent
        }

        /**
         * Same rule as hasParentWithShowOnFirstLaunch, but it checks showOnEveryLaunch. The loop
         * keeps scanning after a match, which does not change the result.
         */
        @JvmStatic
        fun hasParentWithShowOnEveryLaunch(stores: ArrayList<MultisiteConnectedStores>): Boolean {
            var hasValidParent = false
            if (stores.size > 1) {
                for (item in stores) {
                    if (item.is_parent == 1 && item.showOnEveryLaunch == 1) {
                        hasValidParent = true
                    }
                }
            }
            return hasValidParent
        }
    }
}
