/*
 * Builds the settings screen from cached settings data and forwards each row's tap through the
 * AMSSettingsListener callbacks. onViewCreated reads the settings response, the fragment arguments
 * and stored preferences. From these it works out which rows are shown and their texts, and writes
 * them into one AMSSettingsValue that the settings view renders. That object is kept in a field,
 * so onResume can refresh only the notifications toggle and render again. Most callbacks open
 * another fragment, while the offline switch updates the stored mode and the activity's network
 * status.
 */
package app.webview

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.viewbinding.ViewBinding
import app.dortevan.android.R
import app.dortevan.android.databinding.FragmentSettingsComposeBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.response.settingsResponse.MultisiteSupportFeature
import app.dortevan.android.network.response.settingsResponse.SettingsResponse
import app.dortevan.android.ui.activities.HomeActivity
import common.BaseFragment
import com.obvomex.baselibrary.settings.AMSSettingsListener
import com.obvomex.baselibrary.settings.AMSSettingsValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar.LeftButtonType
import com.obvomex.baselibrary.utils.CommonUtils
import renlezo.AppColors
import renlezo.AppLogger
import preferences.PreferenceHelper
import repository.ApiRepository
import apicall.ApiCallRunner
import q.ShopViewModel

class SettingsFragment :
    BaseFragment<ShopViewModel, FragmentSettingsComposeBinding, ApiRepository>(), AMSSettingsListener {

    private val settingsValue = AMSSettingsValue()


    /**
     * Holds the custom chat link text from settings, set in onViewCreated only when it is
     * non-empty. onChatClicked passes it as the chat title; otherwise no title is put.
     */
    private var chatLinkText: String = ""
    /**
     * Loaded in onViewCreated. Callbacks such as onTermsConditionsClicked read it later, so they
     * depend on the view having been created first.
     */
    private var settingsResponse: SettingsResponse? = null

    override fun getViewModelClass(): Class<ShopViewModel> = ShopViewModel::class.java

    override fun createRepository(): ApiRepository {
        return ApiRepository(remoteDataSource.buildApi(ApiInterface::class.java), null, null)
    }

    override fun onPushNotificationClicked() {
        // The system notification settings page for this package opens only when the push flag is
        // 1. With any other value, the tap does nothing.
        if (API.isPushNotificationEnable() == 1) {
            val intent = Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            }
            requireContext().startActivity(intent)
        }
    }

    override fun onOfflineModeClicked(isChecked: Boolean) {
        // The new mode is stored first and then read back, so networkStatus reflects what was
        // saved.
        AppColors.setOfflineMode(requireContext(), isChecked)
        (requireActivity() as HomeActivity).let { activity ->
            val networkStatus = AppColors.isOfflineMode(requireContext())
            CommonUtils.showLogsError("-------------set network status called----------------")
            // Status is reported as connected when the device is online or offline mode is on. For
            // example, no connection with offline mode checked still passes true. APPETIZE_BUILD
            // builds skip the update.
            if (!API.APPETIZE_BUILD) {
                activity.networkViewModel.value.changestatus(
                    AppLogger.isConnected(
                        activity
                    ) || networkStatus
                )
            }
        }
    }

    override fun onChatClicked() {
        addFragment(ChatFragment().apply {
            arguments = Bundle().apply {
                putBoolean(API.FROM_BOTTOM, false)
                // With no custom link text, the chat fragment gets no POST_TITLE argument at all.
                if (chatLinkText.isNotEmpty()) {
                    putString(API.POST_TITLE, chatLinkText)
                }
            }
        })
    }

    override fun onLanguageClicked() {
        addFragment(LanguageFragment())
    }

    override fun onMultiSiteClicked() {
        addFragment(MultisiteStoresFragment().apply {
            arguments = Bundle().apply {
                putBoolean(API.FROM_BOTTOM, false)
                putBoolean(API.FROM_START, false)
            }
        })
    }

    override fun onAppearanceClicked() {
        addFragment(AppearanceFragment())
    }

    override fun onDeleteAccountClicked() {
    }


    override fun onTermsConditionsClicked() {
        addFragment(TermsAndConditionsFragment().apply {
            arguments = Bundle().apply {
                putString("url", settingsResponse?.general1?.website_terms_conditions_page_url!!)
            }
        })
    }

    override fun onLeftButtonClicked(leftButton: LeftButtonType) {
        updateTitleBar(leftButton, this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSettingsComposeBinding {
        return FragmentSettingsComposeBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        settingsResponse = APIData.getInstance().getSettingsData(requireContext())

        // Defaults are a back button and the settings string; the arguments can override both.
        var leftButtonType = LeftButtonType.BACK
        var title = getString(R.string.settings)

        var arguments: Bundle? = null
        try {
            arguments = getArguments()

            if (arguments != null) {
                if (arguments.containsKey(API.FROM_BOTTOM)) {
                    val fromBottom = arguments.getBoolean(API.FROM_BOTTOM)
                    // When opened from the bottom bar, the left button becomes MENU if the
                    // activity has a side menu and NONE otherwise. A FROM_BOTTOM of false keeps
                    // BACK.
                    if (fromBottom) {
                        (requireActivity() as HomeActivity).let {
                            leftButtonType =
                                if (it.isSideMenuEnabled()) LeftButtonType.MENU else LeftButtonType.NONE
                        }
                    }
                }
            }

            if (arguments != null) {
                try {
                    if (arguments.containsKey(API.POST_TITLE)) {
                        // A null POST_TITLE keeps the default heading.
                        title = arguments.getString(API.POST_TITLE) ?: title
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            // the title bar keeps its default button and heading
        }

        // These defaults hide the chat and language rows unless the checks below change them. The
        // language check is nested inside the billing check, so missing billing add-ons also hide
        // the language row.
        var isAnyChatModuleEnabled = false
        var chatLinkLabel = getString(R.string.chat)
        var isLanguageSelectionEnabled = false
        var currentLanguage = ""
        try {
            if (settingsResponse?.billing != null && settingsResponse?.billing?.subscription_add_ons != null) {
                val customer_support_modules =
                    settingsResponse?.billing?.subscription_add_ons?.customer_support_modules

                // The chat row needs support module status 1, showChatLinkInSettings 1, and at
                // least one entry in data with module_status 1. A null data list counts as none.
                if (customer_support_modules != null && customer_support_modules.status == 1
                    && customer_support_modules.chatSetting?.showChatLinkInSettings == 1
                ) {

                    isAnyChatModuleEnabled =
                        customer_support_modules.data?.any { it.module_status == 1 } ?: false

                    // This local shadows the field; the also call copies a non-empty value into
                    // the field for onChatClicked.
                    val chatLinkText =
                        customer_support_modules.chatSetting?.chatLinkTextInSettings ?: ""
                    if (chatLinkText.isNotEmpty()) {
                        chatLinkLabel = chatLinkText
                        chatLinkText.also { this.chatLinkText = it }
                    }
                }

                //Language
                if (APIData.getInstance().isLanguageEnabled(requireContext())) {
                    isLanguageSelectionEnabled =
                        settingsResponse?.general1?.enable_language_selection == 1
                    if (isLanguageSelectionEnabled) {
                        val languageName = PreferenceHelper.getPreference(
                            "languageName",
                            requireContext()
                        )
                        val defLngName = PreferenceHelper.getPreference(
                            "defLanguageName",
                            requireContext()
                        )
                        val languageTitle = PreferenceHelper.getPreference(
                            "languageTitle",
                            requireContext()
                        )
                        val defLanguageTitle = PreferenceHelper.getPreference(
                            "defLanguageTitle",
                            requireContext()
                        )

                        // The shown name falls back in this order: saved title, saved name,
                        // default title, default name. Example: languageName "0", defLngName
                        // "Deutsch" and defLanguageTitle "0" give "Deutsch". With both names "0",
                        // saveDefaultLanguage is called. An empty result gives the default title
                        // or API.DEFAULT_LANGUAGE_NAME. Otherwise defLanguageTitle is read again
                        // after the call and used if set, else the returned value is used.
                        currentLanguage = if (languageName == "0" && defLngName == "0") {
                            val languageAPI = saveDefaultLanguage()
                            if (languageAPI == "") {
                                if (defLanguageTitle != "0") defLanguageTitle else API.DEFAULT_LANGUAGE_NAME
                            } else {
                                val savedTitle = PreferenceHelper.getPreference(
                                    "defLanguageTitle",
                                    requireContext()
                                )
                                if (savedTitle != "0") savedTitle else languageAPI
                            }
                        } else if (languageName == "0") {
                            if (defLanguageTitle != "0") defLanguageTitle else defLngName
                        } else {
                            if (languageTitle != "0") languageTitle else languageName
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val multisiteSupport: MultisiteSupportFeature? =
            settingsResponse?.billing?.subscription_add_ons?.multisite_support_feature
        // Store selection needs status 1 and more than one connected store. A single store, or a
        // null list counted as 0, hides the row.
        val isSelectionSupportEnabled = multisiteSupport != null
                && multisiteSupport.status == 1
                && (multisiteSupport.data?.multisite_connected_stores?.size ?: 0) > 1

        settingsValue.apply {
            settingsListener = this@SettingsFragment
            titleBarLeftButton = leftButtonType
            titleHeading = title
            version = "Version " + API.APP_CODE_VERSION
            // The offline row appears only when settings enable it with 1. Its toggle comes from
            // the stored mode, not from the settings data.
            isOfflineModeEnabled = settingsResponse?.general1?.enable_offline_mode == 1

            isOfflineModeToggleChecked = AppColors.isOfflineMode(requireContext())
            // The notifications row depends on the app's push flag, while its toggle shows whether
            // the system currently allows notifications.
            isNotificationsEnabled = API.isPushNotificationEnable() == 1
            isNotificationsToggleChecked =
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

            isChatEnabled = isAnyChatModuleEnabled
            chatLabel = chatLinkLabel

            val tncUrl = settingsResponse?.general1?.website_terms_conditions_page_url
            // The terms row is shown only for a non-null, non-empty URL, the same URL that
            // onTermsConditionsClicked passes on.
            isTncEnabled = !tncUrl.isNullOrEmpty()

            isLanguageEnabled = isLanguageSelectionEnabled
            languageText = currentLanguage

            isMultisiteEnabled = isSelectionSupportEnabled
            mergeAppLabel = getString(R.string.merge_app)
            // The merge app name, the currency value and its label are left empty and the currency
            // row is hidden. Appearance is always offered.
            mergeAppName = ""
            isShowCurrency = false
            currencyValue = ""
            isAppearanceEnabled = true

            // Labels
            pushNotificationsLabel = getString(R.string.push_notifications)
            offlineModeLabel = getString(R.string.offline_mode)
            notificationsLabel = getString(R.string.notifications)
            currencyLabel = ""
            languageLabel = getString(R.string.language)
            tncLabel = getString(R.string.terms_and_conditions)

        }

        // Rendering happens after every field is set. onResume calls this again after changing the
        // notifications toggle.
        binding.settingsView.createSettingsUi(settingsValue)
    }

    override fun onResume() {
        super.onResume()

        // Re-read on every resume so the toggle matches the system state after the user returns,
        // for instance from the page opened by onPushNotificationClicked.
        val isNotificationsToggleChecked =
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        settingsValue.isNotificationsToggleChecked = isNotificationsToggleChecked

        binding.settingsView.createSettingsUi(settingsValue)
    }

}
