/*
 * Shows a paged list of apps from AdminViewModel inside an AMSMyAppsView, and reacts to that
 * view's callbacks for search, layout change, logout, skip and app selection. onViewCreated must
 * run first: it restores the admin token if needed, binds the views, builds the view model and
 * starts the list collector. setupListView and setupGridView each replace the single running
 * collector. Choosing an app saves its client credentials, clearing the previous user's session
 * keys when the app changes. logout clears the token and credentials and restarts MainActivity on
 * a fresh task.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dortevan.android.MainActivity
import app.dortevan.android.MainApplication
import app.dortevan.android.R
import app.dortevan.android.base.BaseActivity
import app.dortevan.android.network.API
import app.dortevan.android.network.AdminInterface
import app.dortevan.android.ui.activities.AuthActivity
import app.dortevan.android.ui.listener.AllAppsListener
import com.obvomex.baselibrary.myapp.AMSAllAppValue
import com.obvomex.baselibrary.myapp.AMSMyAppListener
import com.obvomex.baselibrary.myapp.AMSMyAppsView
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.CommonUtils
import io.sentry.android.core.SentryLogcatAdapter
import common.AdminViewModelFactory
import q.AdminViewModel
import preferences.PreferenceHelper
import renlezo.AppLogger
import renlezo.DynamicFontManager
import storage.PrefsReader

class AllAppsFragment : Fragment(), AMSMyAppListener, AllAppsListener {
    /**
     * These lateinit fields are assigned in onViewCreated, so any callback reaching them before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var amsApp: AMSMyAppsView
    lateinit var viewStatus: View
    lateinit var progressBar: RelativeLayout
    lateinit var viewModel: AdminViewModel
    /** The collector of the apps shown now: one at a time, ending with the view. */
    private var appsJob: Job? = null

    override fun setupListView() {
        // Cancelling first keeps one collector alive; without it the list and grid collectors
        // would both push pages into amsApp.
        appsJob?.cancel()
        // The view-lifecycle scope stops collection when the view is destroyed, so pages never
        // reach a detached amsApp.
        appsJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pagingFlow.collect { data ->
                amsApp.updateListView(data)
            }
        }
    }

    override fun setupGridView() {
        // Offline, nothing is cancelled, so the current collector and layout stay as they are.
        if (CommonUtils.checkForInternet(requireContext())) {
            appsJob?.cancel()
            appsJob = viewLifecycleOwner.lifecycleScope.launch {
                viewModel.pagingFlow.collect { data ->
                    amsApp.updateGridView(data)
                }
            }
        }
    }

    override fun showError(msg: String) {  }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.all_apps_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both "" and "0" count as no token; the stored admin_token is used instead, falling back
        // to "" when absent.
        if (API.AMSAdminToken == "" || API.AMSAdminToken == "0"){
            API.AMSAdminToken =(requireContext().applicationContext as MainApplication).encryptedSharedPrefs.getString("admin_token", "") ?: ""
        }
        amsApp = view.findViewById(R.id.amsMyAppsView)
        viewStatus = view.findViewById(R.id.viewStatus)
        progressBar = view.findViewById(R.id.progressBar)
        amsApp.setListener(this)
        val layoutParams = viewStatus.layoutParams
        // Gives the status spacer the same height as the title bar reported by AMSColorUtils.
        layoutParams.height = AMSColorUtils.getTitleHeight().toInt()
        viewStatus.layoutParams = layoutParams

        val apiService = AdminInterface.getApiService()
        val factory = AdminViewModelFactory(apiService)
        // Scoped to this fragment, so the same AdminViewModel is returned across configuration
        // changes; the factory supplies the API service.
        viewModel = ViewModelProvider(this, factory)[AdminViewModel::class.java]
        viewModel.fragment = this

        // Must follow the viewModel assignment above, because the collector reads
        // viewModel.pagingFlow.
        setupListView()
        viewModel.appsResponse.observe(viewLifecycleOwner, { allApps ->

        })

        // Show the all-apps button only in demo mode with an internet connection
        if (requireActivity() is AuthActivity) {
            // Only online plus API.IS_DEMO shows the button; online without demo and any offline
            // case hide it with GONE.
            val activity = requireActivity() as AuthActivity
            activity.let { authActivity ->
                val isOnline = CommonUtils.checkForInternet(authActivity)
                if (isOnline) {
                    if (API.IS_DEMO) {
                        authActivity.allApps.visibility = View.VISIBLE
                    } else {
                        authActivity.allApps.visibility = View.GONE
                    }
                } else {
                    authActivity.allApps.visibility = View.GONE
                }
            }
        }
    }

    override fun onSearchClicked(text: String) {
        // The keyboard is hidden only while both the view and the activity are still attached; the
        // search text is set either way.
        viewModel.searchText = text
        //Hiding keyboard
        view?.let { currentView ->
            activity?.let { activity ->
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentView.windowToken, 0)
            }
        }
    }

    override fun onCloseSearch() {
        //Hiding keyboard
        view?.let { currentView ->
            activity?.let { activity ->
                val imm: InputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentView.windowToken, 0)
            }
        }
        // Resetting the search text happens even when the keyboard step is skipped.
        viewModel.searchText = ""
    }

    override fun onCreateButtonClicked() {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(requireContext(), Uri.parse("https://app.obvomex.com/"))
    }

    override fun onLogoutClicked() {
        viewModel.viewModelScope.launch {
            // Runs in viewModelScope, so logout keeps going after the view is destroyed and stops
            // only when the view model is cleared.
            logoutAdmin(viewModel)
        }
    }

    override fun onSkipButtonClicked() {
        // Only when both client_id and client_secret read "0" (also the default when unset) are
        // the built-in API credentials saved; otherwise stored credentials are kept before opening
        // MainActivity.
        if (requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .getString("client_id", "0").toString() == "0"
            && requireContext().getSharedPreferences(
                "CMS_SHARED_PREFERENCES",
                Context.MODE_PRIVATE
            ).getString(
                "client_secret",
                "0"
            ).toString() == "0"
        ) {
            val amsClientId = API.AMS_CLIENT_ID
            val amsClientSecret = API.AMS_CLIENT_SECRET
            AppLogger.saveCredentials(requireContext(), amsClientId, amsClientSecret)
        }

        val intent = Intent(context, MainActivity::class.java)
        startActivity(intent)
    }

    override fun loadApp(amsItem: AMSAllAppValue) {
        progressBar.visibility = View.VISIBLE
        // Both values default to "0", so an unset store differs from any real item credentials.
        var appId = PrefsReader.getString(requireContext(), "CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE, "client_id", "0")
        var appSecret = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getString("client_secret", "0").toString()

        // If either credential differs from the chosen app, the previous user's session keys are
        // removed, but only when the host is a BaseActivity.
        if (appId != amsItem.client_id || appSecret != amsItem.client_secret) {
            (requireActivity() as? BaseActivity)?.let { activity ->
                PreferenceHelper.removeKey(activity, "multisite")
                PreferenceHelper.removeKey(activity, "multisite_selected")
                PreferenceHelper.removeKey(activity, "isLoggedIn")
                PreferenceHelper.removeKey(activity, "login_data")
                PreferenceHelper.removeKey(activity, "user_profile_data")
            }
        }

        // Clear all cached fonts
        DynamicFontManager.getInstance(requireContext()).clearAllFonts()

        // The !! throws NullPointerException for an item without credentials, after the progress
        // bar is shown and session keys may already be removed.
        val amsClientId = amsItem.client_id!!
        val amsClientSecret = amsItem.client_secret!!
        AppLogger.saveCredentials(requireContext(), amsClientId, amsClientSecret)
        // The callback is registered only on an AuthActivity; nothing here hides the progress bar
        // again.
        val callback = AuthCallback()
        (requireActivity() as? AuthActivity)?.setAuthCallback(callback)
    }

    fun logout() {
        SentryLogcatAdapter.e("Custom", "Inside logout success")
        // The in-memory token is cleared too, so onViewCreated reloads from storage rather than
        // reusing it.
        API.AMSAdminToken = ""

        (requireActivity().applicationContext as MainApplication).encryptedSharedPrefs.remove("admin_token")
        // "0" credentials match the unset state that onSkipButtonClicked checks for.
        context?.let { AppLogger.saveCredentials(it, "0", "0") }
        val i = Intent(requireContext(), MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops the existing back stack, so MainActivity starts alone;
        // finish also closes the current activity.
        i.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
        requireActivity().finish()
    }
}
