/*
 * Gives each screen fragment a shared lifecycle: onCreate registers a back-press callback and
 * opens the database and network manager, and onCreateView inflates the subclass binding, calls
 * onBindingReady, then builds the view model through RepositoryViewModelFactory from the subclass
 * repository. onViewCreated copies the activity's layout direction and, under HomeActivity only,
 * posts onFragmentReady. Back handling, adding and removing fragments and title-bar updates are
 * sent to whichever host activity type is present, mostly HomeActivity. The back callback is
 * removed on pause or hide and added again on resume or show, so a paused or hidden fragment stops
 * taking back presses until then.
 */
package common

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.webview.ChatFragment
import app.webview.GettingStartedClickListener
import app.webview.GettingStartedFragment
import app.dortevan.android.MainActivity
import app.dortevan.android.base.AppDatabase
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.NetworkManager
import app.dortevan.android.network.RemoteDataSource
import app.dortevan.android.ui.activities.AuthActivity
import app.dortevan.android.ui.activities.HomeActivity
import apicall.ApiCallRunner
import com.obvomex.baselibrary.language.AMSLanguageValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.NetworkViewModel
import com.obvomex.baselibrary.viewFragment.OnSubFragmentVisibleListener
import renlezo.AppColors
import renlezo.AppLogger
import io.sentry.android.core.SentryLogcatAdapter

/**
 * VM must be the class that getViewModelClass returns, and R must be the repository type the
 * factory casts to for that view model, or creation fails.
 */
abstract class BaseFragment<VM : ViewModel, B : ViewBinding, R : ApiCallRunner> : Fragment(), OnSubFragmentVisibleListener {

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var binding: B
    lateinit var viewModel: VM

    /**
     * Both are assigned in onCreate, so they cannot be used before that callback has run.
     */
    lateinit var networkManager: NetworkManager
    lateinit var database: AppDatabase

    val remoteDataSource        = RemoteDataSource()
    var backCallback            : BackPressCallback? = null

    var isBackEnabled           = false
    /**
     * Read once when the fragment object is constructed, so later changes to the source value are
     * not seen by this instance.
     */
    val showBottomBar           = AppColors.showBottomBar

    abstract fun getViewModelClass(): Class<out ViewModel>

    // ── Lifecycle ──────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        backCallback = BackPressCallback(this, 0)
        // Registering with this fragment as lifecycle owner lets the dispatcher enable the
        // callback only while the fragment is started and drop it once it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback!!)

        database       = AppDatabase.getDatabase(requireContext())
        networkManager = NetworkManager(requireContext())
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // onBindingReady runs before viewModel is assigned below, so an override must not touch
        // viewModel.
        binding = inflateBinding(inflater, container)
        onBindingReady()

        // The provider uses the factory only when no view model of that class is stored for this
        // fragment yet; otherwise it returns the existing one and the new repository is unused.
        val factory  = RepositoryViewModelFactory(createRepository())
        // Unchecked cast: a class from getViewModelClass that is not VM fails on first use as VM.
        viewModel    = ViewModelProvider(this, factory)[getViewModelClass()] as VM
        // Mirrors the window's right-to-left or left-to-right direction so the inflated layout
        // follows it.
        binding.root.layoutDirection = requireActivity().window.decorView.layoutDirection

        return binding.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        SentryLogcatAdapter.e(this::class.java.name, "DESTROYED")
        // Unregisters the callback so the dispatcher no longer holds this fragment's handler.
        backCallback?.remove()
    }

    final override fun onDetach() {
        super.onDetach()
        SentryLogcatAdapter.e(this::class.java.name, "DETACHED")
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Shown again: re-registers the back callback; when hidden it is removed so a covered
        // fragment does not react to back.
        if (!hidden) {
            backCallback?.let { requireActivity().onBackPressedDispatcher.addCallback(this, it) }
        } else {
            backCallback?.remove()
        }
    }
    /**
     * Back presses are taken only between onResume and onPause; onResume registers the same
     * callback again.
     */
    override fun onPause()   { super.onPause();   SentryLogcatAdapter.e(this::class.java.name, "PAUSED");  backCallback?.remove() }
    override fun onResume(){ super.onResume();  SentryLogcatAdapter.e(this::class.java.name, "RESUMED"); backCallback?.let { requireActivity().onBackPressedDispatcher.addCallback(this, it) } }
    override fun onStart()   { super.onStart();   SentryLogcatAdapter.e(this::class.java.name, "STARTED") }

    override fun onStop()    { super.onStop();    SentryLogcatAdapter.e(this::class.java.name, "STOPPED") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().layoutDirection = requireActivity().window.decorView.layoutDirection
        AppLogger.log("layout in Fragment - " + requireView().layoutDirection)
        SentryLogcatAdapter.e("Class",this::class.java.name +" VIEW CREATED")

        // Only under HomeActivity is the shared activity-scoped network view model observed and
        // onFragmentReady called.
        if (isAdded && requireActivity() is HomeActivity) {
            val vm = ViewModelProvider(requireActivity())[NetworkViewModel::class.java]
            vm?.networkConnection?.observe(viewLifecycleOwner) { AppLogger.log("network of ${this::class.java.simpleName}: $it") }

            // Posting defers onFragmentReady until the view's message queue runs it, after the
            // current layout pass.
            view.post { onFragmentReady() }
        }
    }
    // ── Abstract API ───────────────────────────────────────────────────────

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B
    abstract fun createRepository(): R

    open fun onBindingReady()  {}
    open fun onFragmentReady() {}

    // A getting-started step: 0 skips to the app with the default client, any other opens the client portal.
    fun performNavigation(action: Int) {
        // Works only when called on a GettingStartedFragment; any other subclass gets a
        // ClassCastException.
        GettingStartedClickListener(this as GettingStartedFragment, action).onClick(requireView())
    }

    // Looks up the settings' default language among the available languages and stores its name and title.
    fun saveDefaultLanguage(): String {
        var defaultLanguageName = ""
        try {
            val allLanguages = AMSLanguageValue().allLanguages
            val defaultLanguage = APIData.instance.getSettingsData(requireContext())?.general1?.default_language
            var languageTitle = ""
            if (defaultLanguage != null) {
                // Only the part before "_" is used: "en_US" gives "en", which, being two letters,
                // matches an entry such as "en-GB" by its prefix before "-".
                val defLanguageCode = defaultLanguage.split("_")[0]
                for (languageModel in allLanguages) {
                    val languageCode = languageModel.code.split("-")[0]
                    val code = languageModel.code.replace("-", "")
                    // Longer codes are compared whole with hyphens dropped: "zhHans" matches
                    // "zh-Hans". Across all entries the last match wins.
                    if (defLanguageCode.length > 2) {
                        if (code.equals(defLanguageCode, ignoreCase = true)) {
                            defaultLanguageName = languageModel.name
                            languageTitle = languageModel.title
                        }
                    } else {
                        if (languageCode.startsWith(defLanguageCode, ignoreCase = true)) {
                            defaultLanguageName = languageModel.name
                            languageTitle = languageModel.title
                        }
                    }
                }
            }
            // Nothing is stored when no entry matched, and an empty string is returned.
            if (defaultLanguageName.length > 0) {
                requireContext().getSharedPreferences(
                    "CMS_SHARED_PREFERENCES",
                    Context.MODE_PRIVATE
                ).edit {
                    putString("defLanguageName", defaultLanguageName)
                }
                requireContext().getSharedPreferences(
                    "CMS_SHARED_PREFERENCES",
                    Context.MODE_PRIVATE
                ).edit {
                    putString("defLanguageTitle", languageTitle)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultLanguageName
    }

    // ── Override in subclass for back behaviour ────────────────────────────
    open fun handleBackPress() {

        try {
            // Hidden or invisible fragments ignore back entirely.
            if (!isVisible) return
            val args = arguments
            if (args != null ) {
                if(args.containsKey(API.FROM_BOTTOM)) {
                    val fromBottom = args.getBoolean(API.FROM_BOTTOM)
                    AppLogger.log("Inside acitvity back base")
                    if (!isAdded) return
                    // A fragment opened with FROM_BOTTOM false is popped; true marks a bottom-bar
                    // root, where back asks to exit instead.
                    if (!fromBottom) {
                        AppLogger.log("Inside acitvity back base 2")
                        removeThisFragment()
                    } else {
                        // If the host is not HomeActivity the cast throws and the MainActivity
                        // cast is tried; if that also fails, the outer catch swallows it.
                        try {
                            (requireActivity() as HomeActivity).showExitPrompt()
                        } catch (e: Exception) {
                            (requireActivity() as MainActivity).finishAffinity()
                        }

                    }
                }else {
                    removeThisFragment()
                }
            } else {
                // Without arguments, or without the FROM_BOTTOM key, back always pops this
                // fragment.
                removeThisFragment()
            }
        } catch ( e: Exception ){
            e.printStackTrace()
        }
    }

    fun removeThisFragment() {
        // Outside HomeActivity this does nothing.
        if (isAdded && requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).removeFragment(this)
        }
    }

    // ── Plumbing ───────────────────────────────────────────────────────────

    fun addFragment(fragment: Fragment) {
        // Picks the transaction path by host activity type; any other host, or a detached
        // fragment, adds nothing.
        try {
            if (isAdded) {
                AppLogger.log("Inside add Fragment")
                if (requireActivity() is HomeActivity) {
                    (requireActivity() as HomeActivity).showSubFragment(fragment)
                } else if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).supportFragmentManager.beginTransaction()
                        .add(app.dortevan.android.R.id.container, fragment)
                        .addToBackStack(null)
                        .also {
                            // Committing after state is saved would throw, so in that case the
                            // built transaction is left uncommitted and the fragment is not shown.
                            if (!(requireActivity() as MainActivity).supportFragmentManager.isStateSaved) it.commit()
                        }
                } else if (requireActivity() is AuthActivity) {
                    (requireActivity() as AuthActivity).showFragment(fragment)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lets HomeActivity set up its title bar's left button for the given fragment.
     */
    fun updateTitleBar(leftButton: AMSTitleBar.LeftButtonType, fragment: Fragment) {
         try {
             if (isAdded && requireActivity() is HomeActivity) {
                 (requireActivity() as HomeActivity).onTitleBarLeftButtonClick(
                     leftButton = leftButton, fragment
                 )
             }
         } catch (e: Exception) {
             e.printStackTrace()
         }
    }

    /**
     * Unlike removeThisFragment, removes any given fragment, again only under HomeActivity.
     */
    fun removeFragment(fragment: Fragment) {
        try {
            if (isAdded) {
                AppLogger.log("Inside Remove")
                if (requireActivity() is HomeActivity)
                    (requireActivity() as HomeActivity).removeFragment(fragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the activity's chat icon while the chat screen itself is visible and shows it for
     * every other screen.
     */
    final override fun onVisibleAgain() {
        Log.d(this::class.java.name, "Visible-------------------------------")
        if (this is ChatFragment) {
            if (requireActivity() is HomeActivity)
                (requireActivity() as HomeActivity).setChatIconVisibility(View.GONE)
        } else {
            if (requireActivity() is HomeActivity)
                (requireActivity() as HomeActivity).setChatIconVisibility(View.VISIBLE)
        }
    }
}
