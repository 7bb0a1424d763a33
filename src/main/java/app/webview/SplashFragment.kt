/*
 * Runs the app's startup screen. On each resume it asks the in-app update service for an immediate
 * update. On view creation it first checks demo credentials, then starts a session. setupSession
 * reads the cached master token and settings and asks the view model to fetch whatever is missing,
 * or waits three seconds when offline, then registers observers whose results come back through
 * SplashResultHandler instances and view-model LiveData. Once settings arrive,
 * applyDefaultLanguage stores the default language, optionally downloads and applies it, and calls
 * proceed, which posts navigation to splashHelper. Separately, a logged-in user's locally toggled
 * bookmarks are pushed to the server.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.dortevan.android.MainActivity
import app.dortevan.android.MainApplication
import app.dortevan.android.databinding.FragmentSplashBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.response.settingsResponse.SettingsResponse
import app.dortevan.android.ui.activities.AuthActivity
import common.BaseFragment
import common.FunctionObserver
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.CommonUtils
import com.obvomex.baselibrary.utils.NetworkViewModel
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import apicall.ApiCallRunner
import renlezo.AppColors
import renlezo.AppLogger
import helpers.MultiPurposeAdapter
import preferences.PreferenceHelper
import repository.ApiRepository
import q.ShopViewModel
import java.util.Locale

class SplashFragment : BaseFragment<ShopViewModel, FragmentSplashBinding, ApiRepository>() {
    /**
     * Update checks are skipped in builds flagged by API.APPETIZE_BUILD, and the flag is read once
     * when the fragment is constructed.
     */
    val shouldCheckAppUpdate=!API.APPETIZE_BUILD
    /**
     * proceed and navigateIfAttached hand navigation to this helper, and the constructor argument
     * is passed as given.
     */
    val splashHelper = MultiPurposeAdapter(26)
    /**
     * The view model is scoped to the activity, so connectivity observed here is the activity's
     * shared NetworkViewModel state.
     */
    private val networkViewModel by activityViewModels<NetworkViewModel>()

    /**
     * The launcher must be registered at construction, before the fragment starts; it only
     * launches the update flow, and its result callback ignores the outcome.
     */
    val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { }

    override fun getViewModelClass() = ShopViewModel::class.java

    /**
     * attachToParent is false because the fragment framework attaches the returned view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(inflater, container, false)
    }

    override fun createRepository(): ApiRepository {
        return ApiRepository(
            remoteDataSource.buildApi(ApiInterface::class.java),
            database, networkManager
        )
    }

    /**
     * The update query runs on every resume, so an immediate update is offered again each time
     * this screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        if (shouldCheckAppUpdate) {
            val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo

            // No failure listener is attached, so a failed update query leaves the splash flow
            // untouched.
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->


                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                ) {
                    // You can request an immediate update.
                    val type = if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        AppUpdateType.IMMEDIATE
                    } else {
                        // Flexible updates are never requested: if an immediate update is not
                        // allowed, type stays null and no flow starts.
                        null
                    }
                    if (type != null) {
                        // Launches the update screen through intentSenderLauncher, whose callback
                        // does nothing with the result.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            intentSenderLauncher,
                            AppUpdateOptions.defaultOptions(type)
                        )
                    }
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stored client id and secret count as missing in the demo check below when they are
        // empty or "0".
        val clientId = PreferenceHelper.getPref("client_id",requireContext())
        val clientSecret= PreferenceHelper.getPref("client_secret",requireContext())
        var isSkipped=false
        val bundle = arguments
        // isSkipped stays false unless the opener put the FromSkip key in the arguments.
        if (bundle != null && bundle.containsKey("FromSkip")) {
            isSkipped = requireArguments().getBoolean("FromSkip")
        }

        // Demo builds continue only with an admin token or a skip, plus a usable client id and
        // secret; any other case opens AuthActivity and finishes this activity.
        if (API.IS_DEMO) {
            val application = requireActivity().application as MainApplication
            val encryptedSharedPrefs = application.encryptedSharedPrefs
            API.AMSAdminToken= encryptedSharedPrefs.getString("admin_token","") ?: ""
            // An empty admin token without a skip goes to login even when client credentials
            // exist; with a skip, it falls through to the credential check.
            if (API.AMSAdminToken.isEmpty() && !isSkipped) {
                startActivity(Intent(requireContext(), AuthActivity::class.java))
                requireActivity().finish()
            }
            else if (clientId.isNotEmpty() && clientId!="0" && clientSecret.isNotEmpty() && clientSecret!="0") {
                // The credentials are copied into the shared API fields before setupSession so its
                // requests can use them.
                API.AMS_CLIENT_ID = clientId
                API.AMS_CLIENT_SECRET = clientSecret
                setupSession()
            }
            else {
                startActivity(Intent(requireContext(), AuthActivity::class.java))
                requireActivity().finish()
            }
        }
        else{
            setupSession()
        }


        // Bookmark sync runs independently of setupSession, and only when the device is online and
        // the user is logged in.
        if (CommonUtils.checkForInternet(requireContext())) {
            val sharedPreferences = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            val isLoggedIn = sharedPreferences.getBoolean("isLoggedIn", false)
            if (isLoggedIn) {
                var loginBookmarkList = ArrayList<String>()
                var logoutBookmarkList = ArrayList<String>()
                val token = APIData.getInstance().getLoginData(requireContext())
                // The header value joins type and token, e.g. "Bearer abc"; when no login data is
                // stored it becomes "null null".
                viewModel.userToken = "${token?.token_type} ${token?.access_token}"
                val bookmarkList = APIData.getInstance().getBookmarkList(requireContext())
                if (bookmarkList.isNotEmpty()) {
                    // Entries with a true value go to the add request, false ones to the remove
                    // request; e.g. {a=true, b=false} sends a to addBookmarks and b to
                    // removeBookmarks.
                    for ((key, value) in bookmarkList) {
                        if (value) {
                            loginBookmarkList.add(key)
                        } else {
                            logoutBookmarkList.add(key)
                        }
                    }
                    if (loginBookmarkList.isNotEmpty()) {
                        val params: MutableMap<String, Any?> = HashMap()
                        params["post_ids"] = loginBookmarkList
                        viewModel.addBookmarks(viewModel.userToken, API.amsMasterToken, params) {
                            // The callback can arrive after the fragment is gone, so local state
                            // changes only when the call succeeded and the fragment is still
                            // added.
                            if (it && isAdded) {
                                APIData.getInstance().setBookmarkList(loginBookmarkList, bookmarkList)
                            }
                        }
                    }

                    if (logoutBookmarkList.isNotEmpty()) {
                        val params: MutableMap<String, Any?> = HashMap()
                        params["post_ids"] = logoutBookmarkList
                        viewModel.removeBookmarks(viewModel.userToken, API.amsMasterToken, params) {
                            if (it && isAdded) {
                                APIData.getInstance().setBookmarkList(logoutBookmarkList, bookmarkList)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBindingReady() {
        // Only logs here; the splash work itself starts in onViewCreated and onResume.
        AppLogger.logDebug("Inside Splash Fragment")
        AppLogger.logEnvironment(API.AMS_ENVIRONMENT)

    }

    /**
     * Resolves the language, downloads its model when online, switches locale and RTL flags, and
     * reports the download result through onComplete.
     */
    fun applyLanguage(languageCode: String, onComplete: (Boolean) -> Unit) {
        var isProgressHidden = false
        var language = languageCode
        val savedLanguage = PreferenceHelper.getPref(API.DEFAULT_LANG, requireContext())
        // An empty or "0" argument falls back to the saved default; e.g. applyLanguage("") with
        // "fr" saved uses "fr".
        if (language.isEmpty() || language == "0") {
            language = savedLanguage
        }
        val settingsData = APIData.getInstance().getSettingsData(requireContext())
        // Translation runs only when a language is known and settings enable auto-translate or
        // language selection; otherwise the progress bar is hidden and onComplete gets false.
        if (language.isNotEmpty() && language != "0" &&
            (settingsData?.general1?.enable_auto_translate == 1 ||
                settingsData?.general1?.enable_language_selection == 1)
        ) {
            if (AppLogger.isInternetConnected(requireContext())) {
                if (requireActivity() is MainActivity && isAdded && !isProgressHidden) {
                    // The activity's progress bar is shown only while a language not yet on the
                    // device is fetched.
                    AMSLanguageUtils.isLanguageAlreadyDownloaded(language) { isDownloaded ->
                        if (!isDownloaded && isAdded) {
                            (activity as? MainActivity)?.progressbar?.visibility = View.VISIBLE
                        }
                    }
                }
                // onComplete fires from the download callback, so the caller continues only once
                // the download has finished or failed, with its success flag.
                AMSLanguageUtils.downloadExplicitly(language) { isDownloaded ->
                    if (isAdded && activity is MainActivity) {
                        isProgressHidden = true
                        (activity as MainActivity).progressbar.visibility = View.GONE
                    }
                    onComplete(isDownloaded)
                }
            } else {
                onComplete(false)
            }
            // The locale is switched right after the download starts, without waiting for it, and
            // also when offline.
            val locale = Locale(language)
            val resources = resources
            val displayMetrics = resources.displayMetrics
            Locale.setDefault(locale)
            val configuration = resources.configuration
            // After updateConfiguration, an RTL language such as Arabic yields
            // LAYOUT_DIRECTION_RTL, which the check below reads.
            configuration.setLayoutDirection(locale)
            resources.updateConfiguration(configuration, displayMetrics)
            if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                if (isAdded && activity != null) {
                    requireActivity().window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
                }
                // The global RTL flags are written in both branches, so a previous language's
                // value does not carry over.
                AppColors.isRtl = true
                AMSColorUtils.setRTL(true)
            } else {
                AppColors.isRtl = false
                AMSColorUtils.setRTL(false)
            }
        } else {
            if (isAdded && activity != null && activity is MainActivity) {
                isProgressHidden = true
                (activity as MainActivity).progressbar.visibility = View.GONE
            }
            onComplete(false)
        }
        // Posting the layout request lets it run after the configuration change, and only while
        // the fragment is still added.
        Handler(Looper.getMainLooper()).post {
            if (isAdded) {
                view?.requestLayout()
            }
        }
    }

    /**
     * Opens LaunchScreenFragment marked as coming from splash; nothing happens when the fragment
     * is detached or the activity's state is already saved.
     */
    fun openHome() {
        val fragment: Fragment = LaunchScreenFragment()
        val bundle = Bundle()
        bundle.putBoolean(API.FROM_SPLASH, true)
        fragment.arguments = bundle
        if (isAdded) {
            val supportFragmentManager = requireActivity().supportFragmentManager
            if (!supportFragmentManager.isStateSaved) {
                openFragment(fragment)
            }
        }
    }

    /**
     * Posting moves navigation to a later main-thread message, so callers from observers or
     * background callbacks never navigate inline.
     */
    fun proceed() {
        Handler(Looper.getMainLooper()).post { splashHelper.delayedNavigate(this) }
    }

    /**
     * Must run after the view exists because the observers use viewLifecycleOwner. It starts one
     * network step chosen from the cached token and settings, then registers the result observers.
     */
    fun setupSession() {
        viewModel.context = requireContext()
        val masterToken= APIData.getInstance().getMasterToken(requireContext())
        // Subscribes to a topic named after the package, e.g. "com.example.app-android"; a failure
        // is only logged and does not stop startup.
        if (API.isPushNotificationEnable.equals(1)) {
            try {
                val topicName = requireActivity().applicationContext.packageName + "-android"
                Firebase.messaging.subscribeToTopic(topicName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        API.amsMasterToken = masterToken
        // Resets the settings held by APIData before any new settings are loaded.
        APIData.getInstance().setSettingsData(null)
        // Without a usable master token it fetches one when online; offline, it watches
        // connectivity and proceeds after 3000 ms either way.
        if (masterToken.isEmpty() || masterToken.equals("0") ) {
            if (AppLogger.isInternetConnected(requireContext())) {
               viewModel.loadMasterToken()
            }
            else {
                networkViewModel.networkConnection.observe(viewLifecycleOwner, FunctionObserver(SplashResultHandler(SplashResultHandler.CONNECTION, this), 1))
                val h: Handler = Handler(Looper.getMainLooper())
                // The delayed proceed keeps startup moving offline even if connectivity never
                // returns.
                h.postDelayed({ proceed() }, 3000)
            }
        }
        else{
            val settingsData = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString(
                "settingsData","0").toString()
            // With cached settings, image resources are loaded from them; the app then checks
            // initial data when online or proceeds at once offline.
            if (settingsData != "0" && settingsData.length>0) {
                APIData.getInstance().setImageResources(APIData.getInstance().getSettingsData(requireContext()))
                if (CommonUtils.checkForInternet(requireContext())) {
                    viewModel.checkIfInitialDataAvailable(masterToken)
                }
                else{
                    proceed()
                }
            }
            else{
                // With a token but no cached settings, settings are loaded online; offline, the
                // same wait as above applies.
                if (AppLogger.isInternetConnected(requireContext())) {
                    viewModel.loadSettings(masterToken)
                }
                else {
                    networkViewModel.networkConnection.observe(viewLifecycleOwner, FunctionObserver(SplashResultHandler(SplashResultHandler.CONNECTION, this), 1))
                    val h: Handler = Handler(Looper.getMainLooper())
                    h.postDelayed({ proceed() }, 3000)
                }
            }
        }

        // The observers are registered after the requests are sent; LiveData gives its latest
        // value to each newly active observer, so results set earlier still arrive.
        viewModel.tokenState.observe(viewLifecycleOwner, FunctionObserver(SplashResultHandler(SplashResultHandler.MASTER_TOKEN, this), 2))
        viewModel.initState.observe(viewLifecycleOwner, FunctionObserver(SplashResultHandler(SplashResultHandler.INIT, this), 3))
        viewModel.settingsState.observe(viewLifecycleOwner, FunctionObserver(SplashResultHandler(SplashResultHandler.SETTINGS, this), 4))
        // onSettingsReady feeds settingsReadyLiveData, so settings reported there end in
        // applyDefaultLanguage on the main thread.
        viewModel.settingsReadyLiveData.observe(viewLifecycleOwner) { response ->
            applyDefaultLanguage(response as? SettingsResponse)
        }
        viewModel.proceedIfAttachedLiveData.observe(viewLifecycleOwner) {
            proceedIfAttached()
        }
        viewModel.proceedLiveData.observe(viewLifecycleOwner) {
            proceed()
        }


    }

    // The splash steps its handlers call: settings ready, the update check, the ads, the launch screen, errors
    fun scheduleNavigation() = proceed()

    /**
     * Settings go through LiveData so applyDefaultLanguage runs only while the view lifecycle is
     * active; the value must be set from the main thread.
     */
    fun onSettingsReady(settings: SettingsResponse?) {
        viewModel.settingsReadyLiveData.value = settings
    }

    /**
     * Runs MainScreenTask in its ADS mode directly on the caller's thread.
     */
    fun delayedNavigate() = MainScreenTask(this, MainScreenTask.ADS).run()

    fun tryNextFetch(index: Int, ads: ArrayList<*>, response: SettingsResponse) = processAt(index, ads, response)

    fun navigateIfAttached() = splashHelper.navigateIfAttached(this)

    /**
     * Without a connection, the splash is replaced by EmptyFragment flagged as coming from splash.
     */
    fun onConnectionUnavailable() = openFragmentFromSplash()

    fun openFragmentFromSplash() = openFragment(EmptyFragment().apply { arguments = Bundle().apply { putBoolean(API.FROM_SPLASH, true) } })

    fun openFragment(fragment: Fragment) = addFragment(fragment)

    fun getLanguageName() = saveDefaultLanguage()

    fun postOpenHome() {
        Handler(Looper.getMainLooper()).post { openHome() }
    }

    fun proceedIfAttached() {
        // Nothing happens once the fragment is detached; otherwise the navigation is posted to the
        // main thread.
        if (isAdded && activity != null) {
            Handler(Looper.getMainLooper()).post { splashHelper.navigateIfAttached(this) }
        }
    }

    /**
     * The default language is applied only when settings carry one and the language support add-on
     * has status 1; every path, exceptions included, ends in proceed.
     */
    fun applyDefaultLanguage(response: SettingsResponse?) {
        try {
            if (response?.general1?.default_language != null &&
                response.billing?.subscription_add_ons?.language_support_feature?.status == 1
            ) {
                // Keeps the part before the first underscore, so "pt_BR" becomes "pt".
                val defaultLanguage = response.general1!!.default_language!!.split("_")[0]
                val savedLanguage = PreferenceHelper.getPref(API.DEFAULT_LANG, requireContext())
                // Both preferences are rewritten when the saved value is "0" or differs; e.g.
                // saved "en" with default "fr" stores "fr", while saved "fr" leaves them as they
                // are.
                if (savedLanguage == "0" || defaultLanguage != savedLanguage) {
                    AppLogger.logDebug("Default Language set -- $defaultLanguage")
                    PreferenceHelper.removePref(API.DEFAULT_LANG, requireContext())
                    PreferenceHelper.removePref("defLanguageName", requireContext())
                    PreferenceHelper.setPref(defaultLanguage, API.DEFAULT_LANG, requireContext())
                    if (defaultLanguage.isNotEmpty()) {
                        AMSLanguageUtils.sourceLanguage = defaultLanguage
                    } else {
                        // An empty default falls back to "en" as the source language.
                        AMSLanguageUtils.sourceLanguage = "en"
                    }
                    // getLanguageName delegates to saveDefaultLanguage, and its result is stored
                    // only when non-empty.
                    val languageName = getLanguageName()
                    if (languageName.isNotEmpty()) {
                        PreferenceHelper.setPref(languageName, "defLanguageName", requireContext())
                    }
                }
                APIData.getInstance().isLanguageEnabled(requireContext())
                // A language the user already picked wins and startup proceeds without a download;
                // otherwise the default is applied and proceed runs once onComplete fires,
                // whatever its result.
                val selectedLanguage = PreferenceHelper.getPref(API.LANG, requireContext())
                val hasLanguage = selectedLanguage.isNotEmpty()
                if ((selectedLanguage != "0") and hasLanguage) {
                    AppLogger.logDebug("Language set")
                    proceed()
                    return
                }
                applyLanguage(defaultLanguage) { proceed() }
                return
            }
            proceed()
        } catch (e: Exception) {
            // Any exception still leads to proceed, so a malformed settings response does not
            // block startup.
            proceed()
            e.printStackTrace()
        }
    }

    /**
     * Expects index no greater than items.size - 1. It steps the index up by one per call and
     * calls proceedIfAttached at the last position; e.g. index 0 with three items visits 0, 1 and
     * 2, then proceeds.
     */
    fun processAt(index: Int, items: ArrayList<*>, response: SettingsResponse) {
        if (isAdded && !isDetached) {
            // runOnUiThread runs the step at once when already on the UI thread, otherwise it
            // posts the step.
            requireActivity().runOnUiThread {
                if (index == items.size - 1) {
                    proceedIfAttached()
                } else {
                    processAt(index + 1, items, response)
                }
            }
        } else if (index == items.size - 1) {
            proceedIfAttached()
        } else {
            processAt(index + 1, items, response)
        }
    }
}
