package app.dortevan.android.ui.activities

import androidx.activity.ComponentDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dortevan.android.R
import app.dortevan.android.base.BaseActivity
import app.dortevan.android.databinding.ActivityHomeBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.models.NotificationHandler
import app.dortevan.android.network.response.settingsResponse.HomeMenuItem
import app.webview.ChatFragment
import app.webview.PageDetailFragment
import app.webview.PostBlogListFragment
import app.webview.ProfileFragment
import app.webview.SettingsFragment
import app.webview.TagsFragment
import app.webview.WebViewFragment
import com.obvomex.baselibrary.bottombar.AMSBottomBarItem
import com.obvomex.baselibrary.bottombar.AMSBottomBarListener
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetDualButtonListener
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.floatingIcon.AMSFloatingModel
import com.obvomex.baselibrary.model.AMSSideMenuItem
import com.obvomex.baselibrary.sidemenu.AMSComposeSideMenuValue
import com.obvomex.baselibrary.sidemenu.AMSSideMenuGridAdapter
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.CommonUtils
import com.obvomex.baselibrary.utils.NetworkViewModel
import com.onesignal.OneSignal
import common.BackPressCallback
import common.FunctionObserver
import fragments.BookmarksFragment
import home.HomeActionFunction
import home.FloatingIconClick
import home.NotificationClickHandler
import home.PermissionRequestCoroutine
import home.ViewModelDefaultsGetter
import home.ViewModelFactoryGetter
import preferences.PreferenceHelper
import renlezo.AppColors
import renlezo.AppLogger
import utils.isChatAvailable
import viewmodel.ViewModelInit

/**
 * The home screen: the bottom bar's tabs and the side menu from the settings' menus, the tab screens with the
 * screens opened from them stacked on top ([showSubFragment], [removeFragment]), the floating chat and
 * "all apps" icons, push-notification clicks and the network status toasts. Back on a tab's screen asks
 * whether to leave the app.
 */
class HomeActivity : BaseActivity() {

    private lateinit var binding: ActivityHomeBinding

    /** The floating "all apps" icon (demo builds, online). */
    lateinit var allApps: View

    /**
     * Built on first use of [Lazy.value] from the store, factory and extras produced here, like
     * `viewModels()`.
     */
    val networkViewModel: Lazy<NetworkViewModel> = ViewModelLazy(
        NetworkViewModel::class,
        { ViewModelDefaultsGetter(this, 0)() as ViewModelStore },
        ViewModelFactoryGetter(this),
        { ViewModelDefaultsGetter(this, 1)() as CreationExtras }
    )

    /** The bottom bar's tabs (empty: no bottom bar). */
    private var tabs: List<HomeMenuItem> = emptyList()
    private var sideMenuItems: List<HomeMenuItem> = emptyList()
    private var notificationClickHandler: NotificationClickHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language is set before the layout is inflated, so the views are built under it.
        applyLanguage(PreferenceHelper.getPreference(API.LANG, this), false)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        allApps = binding.imgAllApps

        ViewModelInit(this, networkViewModel.value)
        networkViewModel.value.networkConnection.observe(this, FunctionObserver(HomeActionFunction(this, 1), 1))
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))

        val floatingModel = AMSFloatingModel()
        floatingModel.viewBackgroundColor = AppColors.fromHex("#3064F9", "0.8")
        binding.imgAllApps.createFloatIcon(floatingModel, R.drawable.robot_icon)
        binding.imgAllApps.setOnIconClick(binding.rootMain, null, this, FloatingIconClick(this, 0))
        binding.imgChatFloat.createFloatIcon(floatingModel, R.drawable.ic_chat)
        binding.imgChatFloat.setOnIconClick(binding.rootMain, binding.bottomNav, this, FloatingIconClick(this, 1))
        updateAllAppsIconVisibility(allApps)
        setChatIconVisibility(View.VISIBLE)

        val settings = APIData.getInstance().getSettingsData(this)
        // An entry whose type has no screen is dropped here. That keeps a tab's position in [tabs]
        // equal to its bar item id (the index as text).
        tabs = settings?.bottom_menu?.takeIf { it.status == 1 }?.items.orEmpty().filter { fragmentFor(it, true) != null }
        sideMenuItems = settings?.side_menu?.takeIf { it.status == 1 }?.items.orEmpty()
        // [updateBottomBarVisibility] reads this flag. No usable tabs means no bottom bar.
        AppColors.showBottomBar = tabs.isNotEmpty()
        binding.bottomNav.createBottomBar(tabs.mapIndexed { index, item ->
            AMSBottomBarItem(index.toString(), item.item_name ?: "", item.item_icon)
        })
        binding.bottomNav.setListener(object : AMSBottomBarListener {
            override fun onBottomItemSelected(item: AMSBottomBarItem, position: Int) {
                openTab(position)
            }
        })
        updateBottomBarVisibility()

        // On recreation the container restores its own fragments instead of opening a tab again.
        if (savedInstanceState == null) {
            val settingsTab = tabs.indexOfFirst { it.item_type == "settings" }
            // With "fromSettings", the settings tab is selected when one exists. Otherwise the
            // default tab opens with SettingsFragment over it.
            if (intent.getBooleanExtra("fromSettings", false) && settingsTab >= 0) {
                openTab(settingsTab)
            } else {
                // With no default, -1 becomes 0, the first tab. With no tabs at all, [openTab]
                // falls back to the post list.
                openTab(tabs.indexOfFirst { it.is_default == 1 }.coerceAtLeast(0))
                if (intent.getBooleanExtra("fromSettings", false)) showSubFragment(SettingsFragment())
            }
        } else {
            binding.homeContainer.restoreFragments(supportFragmentManager)
        }

        if (API.isPushNotificationEnable() == 1) {
            // Kept in a field so [onDestroy] can remove this same listener.
            notificationClickHandler = NotificationClickHandler(this)
            OneSignal.Notifications.addClickListener(notificationClickHandler!!)
            lifecycleScope.launch(block = PermissionRequestCoroutine())
        }
        HomeActionFunction(this, 2)("xiaomi".equals(Build.MANUFACTURER, ignoreCase = true))
        // A notification tapped before this screen existed is opened once the screen is built.
        if (AppLogger.getNotificationPending()) handleNotification(AppLogger.notificationHandler)
    }

    override fun onDestroy() {
        // Without removal, OneSignal would keep this destroyed activity and call into it.
        notificationClickHandler?.let { OneSignal.Notifications.removeClickListener(it) }
        super.onDestroy()
    }

    /** The side menu is on in the settings and has entries (the tab screens then show a menu button). */
    fun isSideMenuEnabled(): Boolean = sideMenuItems.isNotEmpty()

    /** Shows the tab at [position] (the first screen when there is no bottom bar) in place of every screen. */
    fun openTab(position: Int) {
        // An out-of-range position, or having no tabs, gives the post list opened as a tab.
        val item = tabs.getOrNull(position)
        val fragment = item?.let { fragmentFor(it, true) } ?: PostBlogListFragment().apply {
            arguments = Bundle().apply { putBoolean(API.FROM_BOTTOM, true) }
        }
        binding.bottomNav.setSelectedItem(position)
        addFragment(fragment)
    }

    /** Shows [fragment] as the tab's screen, removing the screens opened before. */
    fun addFragment(fragment: Fragment) {
        // After the state is saved, fragment transactions would throw, so the call is dropped. The
        // same rule applies in the two methods below.
        if (supportFragmentManager.isStateSaved) return
        binding.homeContainer.showFragment(supportFragmentManager, fragment)
        updateBottomBarVisibility()
    }

    /** Shows [fragment] over the current screen; back (or [removeFragment]) returns to the one below. */
    fun showSubFragment(fragment: Fragment) {
        if (supportFragmentManager.isStateSaved) return
        binding.homeContainer.addFragment(supportFragmentManager, fragment)
    }

    /** Removes [fragment] and shows the screen below; the tab's own screen stays and asks to leave the app. */
    fun removeFragment(fragment: Fragment) {
        if (supportFragmentManager.isStateSaved) return
        // A false result means nothing is under [fragment]. That screen stays and the exit prompt
        // shows instead.
        if (!binding.homeContainer.removeFragment(supportFragmentManager, fragment)) showExitPrompt()
    }

    /** The title bar's left button on [fragment]: the side menu, or back. */
    fun onTitleBarLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType, fragment: Fragment) {
        when (leftButton) {
            AMSTitleBar.LeftButtonType.MENU -> showSideMenu()
            AMSTitleBar.LeftButtonType.BACK -> removeFragment(fragment)
            AMSTitleBar.LeftButtonType.NONE -> {}
        }
    }

    /** Asks whether to leave the app (back on a tab's screen). */
    fun showExitPrompt() {
        // The tag check keeps repeated back presses from stacking a second prompt.
        if (supportFragmentManager.isStateSaved || supportFragmentManager.findFragmentByTag(EXIT_PROMPT) != null) return
        val prompt = BottomSheetCommonFragment()
        prompt.arguments = Bundle().apply { putString("bottom_sheet", "logout") }
        val model = BottomSheetModel()
        model.dialogTitle = getString(R.string.exit_app_title)
        model.dialogDescription = getString(R.string.exit_app_desc)
        model.positiveButtonText = getString(R.string.exit)
        prompt.setConfig(model)
        prompt.setListener(object : BottomSheetDualButtonListener {
            override fun onPositiveButtonClick() {
                // Finishes every activity of the task, so the app is left.
                finishAffinity()
            }

            override fun onNegativeButtonClick() {}
        })
        prompt.show(supportFragmentManager, EXIT_PROMPT)
    }

    fun hideBottomBar() {
        binding.bottomNav.visibility = View.GONE
    }

    /** Shows the bottom bar when the settings give it tabs. */
    fun updateBottomBarVisibility() {
        binding.bottomNav.visibility = if (AppColors.showBottomBar) View.VISIBLE else View.GONE
    }

    /** The floating chat icon, shown (at [visibility]) only when the settings turn a chat module on. */
    fun setChatIconVisibility(visibility: Int) {
        binding.imgChatFloat.visibility = if (isChatAvailable()) visibility else View.GONE
    }

    /** [view] (the floating "all apps" icon) shows for demo builds while online. */
    fun updateAllAppsIconVisibility(view: View) {
        view.visibility = if (API.IS_DEMO && CommonUtils.checkForInternet(this)) View.VISIBLE else View.GONE
    }

    /** Leaves this app for the demo's list of apps. */
    fun logout() {
        val intent = Intent(this, AuthActivity::class.java)
        intent.putExtra("FromStartUp", false)
        // Clears the task, so back from the app list cannot return to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /** Opens what a push notification points to: a post, a page or a web page. */
    fun handleNotification(notification: NotificationHandler) {
        // Cleared first, so a later [onCreate] does not open the same notification again.
        AppLogger.setHasNotification(false)
        val id = notification.item_id.orEmpty()
        val args = Bundle()
        val fragment: Fragment = when {
            notification.item_type == "post" && id.isNotEmpty() -> PageDetailFragment().also {
                args.putString(API.POST_ID, id)
                args.putBoolean(API.FROM_POST, true)
            }
            notification.item_type == "page" && id.isNotEmpty() -> PageDetailFragment().also {
                args.putString(API.PAGE_ID, id)
            }
            // The text "null" counts as no URL, the same as null or empty.
            !notification.web_view_url.isNullOrEmpty() && notification.web_view_url != "null" -> WebViewFragment().also {
                args.putString("url", notification.web_view_url)
            }
            else -> {
                // There is nothing to open, so only an error message is passed on and no screen is
                // shown.
                AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.something_went_wrong), HomeActionFunction(this, 0))
                return
            }
        }
        args.putBoolean(API.FROM_BOTTOM, false)
        args.putString(API.POST_TITLE, notification.item_title)
        fragment.arguments = args
        showSubFragment(fragment)
    }

    /** The screen of a menu entry (null for a type the app has no screen for). */
    private fun fragmentFor(item: HomeMenuItem, fromBottom: Boolean): Fragment? {
        // The else branch returns null from the whole function. [tabs] drops such entries, and the
        // side menu opens nothing for them.
        val fragment = when (item.item_type) {
            "posts" -> PostBlogListFragment()
            "page" -> PageDetailFragment()
            "tags" -> TagsFragment()
            "bookmarks" -> BookmarksFragment()
            "profile" -> ProfileFragment()
            "settings" -> SettingsFragment()
            "chat" -> ChatFragment()
            else -> return null
        }
        fragment.arguments = Bundle().apply {
            putBoolean(API.FROM_BOTTOM, fromBottom)
            putString(API.POST_TITLE, item.item_name)
            // Only "page" entries carry an id. A null [HomeMenuItem.item_id] is passed on as null.
            if (item.item_type == "page") putString(API.PAGE_ID, item.item_id)
        }
        return fragment
    }

    /** The side menu: its entries as tiles; a tile opens its screen over the current one. */
    private fun showSideMenu() {
        if (sideMenuItems.isEmpty()) return
        val dialog = ComponentDialog(this, R.style.Theme_AndroidApp)
        val tiles = sideMenuItems.map { item ->
            AMSSideMenuItem().apply {
                itemName = item.item_name
                itemImageUrl = item.item_icon
            }
        }
        // Both adapter callbacks open the tile. Tiles and [sideMenuItems] share positions, so a
        // tile's index picks its entry.
        val open: (AMSSideMenuItem) -> Unit = { tile ->
            dialog.dismiss()
            fragmentFor(sideMenuItems[tiles.indexOf(tile)], false)?.let { showSubFragment(it) }
        }
        val menu = AMSComposeSideMenuValue()
        val list = RecyclerView(this)
        // Two columns unless the menu value gives another count.
        list.layoutManager = GridLayoutManager(this, menu.columnsPrimary ?: 2)
        list.adapter = AMSSideMenuGridAdapter(tiles, menu, true, this, open, open)
        // Follows the window's direction, so right-to-left languages mirror the grid.
        list.layoutDirection = window.decorView.layoutDirection
        dialog.setContentView(list)
        dialog.show()
    }

    companion object {
        const val EXIT_PROMPT = "exit"
    }
}
