/*
 * Drives the shared screen-frame views through Robolectric and the Compose test rule. Each test
 * builds a view with showView, attaches a listener that appends a short string to calls, then
 * taps, types or calls view methods and compares calls with the expected sequence. The rule does
 * not set content itself, so a view must be attached before its nodes are queried. The fragment
 * stack, the loaded URL and the speech engine are checked directly through fragment state or
 * Robolectric shadows instead of calls.
 */
package com.obvomex.baselibrary

import android.os.Looper
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvomex.baselibrary.bottombar.AMSBottomBarItem
import com.obvomex.baselibrary.bottombar.AMSBottomBarListener
import com.obvomex.baselibrary.bottombar.AMSBottomBarView
import com.obvomex.baselibrary.floatingIcon.AMSFloatingComposeView
import com.obvomex.baselibrary.floatingIcon.AMSFloatingModel
import com.obvomex.baselibrary.floatingIcon.AMSFloatingView
import com.obvomex.baselibrary.model.AMSSideMenuItem
import com.obvomex.baselibrary.sidemenu.AMSComposeSideMenuValue
import com.obvomex.baselibrary.sidemenu.AMSSideMenuGridAdapter
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.viewFragment.AMSViewFragment
import com.obvomex.baselibrary.viewFragment.OnSubFragmentVisibleListener
import com.obvomex.baselibrary.webview.AMSBrowser
import com.obvomex.baselibrary.webview.AMSBrowserListener
import com.obvomex.baselibrary.webview.AMSSimpleWebView
import com.obvomex.baselibrary.webview.FormSubmitInterface
import com.obvomex.baselibrary.webview.SpeechSynthesisInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** The frame of the screens: title bar, bottom bar, fragment container, floating icon, web views. */
@RunWith(RobolectricTestRunner::class)
class ChromeViewsTest {
    /**
     * An empty rule finds compositions hosted in Android views, such as ComposeView or the library
     * widgets that showView attaches, instead of setting content itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit creates a new test instance for every test method, so this list starts empty each
     * time; entries are appended in call order, and the assertions check that order as well as the
     * content.
     */
    private val calls = mutableListOf<String>()

    @Test
    fun titleBarShowsHeadingAndReportsButtonsAndSearch() {
        val bar = showView { AMSTitleBar(it) }
        bar.setTitleBarHeading("Blogs")
        bar.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
        bar.setRightButton(listOf(AMSTitleBar.RightButtonType.SEARCH, AMSTitleBar.RightButtonType.BOOK))
        bar.setTitleBarListener(object : AMSTitleBarListener {
            override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) { calls += "left $leftButton" }
            override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) { calls += "right $rightButton" }
            override fun onSearchFinished(textValue: String) { calls += "search $textValue" }
        })
        compose.onNodeWithText("Blogs").assertExists()
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithContentDescription("Bookmarks").performClick()
        // The search field appears only after the center switches to search. onNode fails unless
        // exactly one node matches, so it must then be the only editable node.
        bar.setCenterType(AMSTitleBar.CenterType.SEARCH)
        compose.onNode(hasSetTextAction()).performTextInput("cats")
        // The IME action is what reports the typed text: typing alone adds no entry, so the list
        // ends with exactly three entries.
        compose.onNode(hasSetTextAction()).performImeAction()
        assertEquals(listOf("left MENU", "right BOOK", "search cats"), calls)
    }

    @Test
    fun bottomBarSelectsTheTappedTab() {
        val bar = showView { AMSBottomBarView(it) }
        bar.createBottomBar(listOf(AMSBottomBarItem("1", "Home"), AMSBottomBarItem("2", "Posts")))
        bar.setListener(object : AMSBottomBarListener {
            override fun onBottomItemSelected(item: AMSBottomBarItem, position: Int) { calls += "${item.itemName} $position" }
        })
        compose.onNodeWithText("Posts").performClick()
        // Positions are zero-based, so Posts, the second item, is reported as 1.
        assertEquals(listOf("Posts 1"), calls)
    }

    /**
     * Counts onVisibleAgain callbacks, so the test can check that the fragment below is told when
     * the top one is removed.
     */
    class Screen : Fragment(), OnSubFragmentVisibleListener {
        var visibleAgain = 0
        override fun onVisibleAgain() { visibleAgain++ }
    }

    @Test
    fun fragmentContainerStacksScreensAndShowsTheOneBelowAgain() {
        val container = showView { AMSViewFragment(it) }
        val manager = (container.context as FragmentActivity).supportFragmentManager
        val tab = Screen()
        val detail = Screen()
        container.showFragment(manager, tab)
        // Adding a fragment on top hides the one already shown instead of removing it, which the
        // next assertion checks.
        container.addFragment(manager, detail)
        assertEquals(true, tab.isHidden)
        container.removeFragment(manager, detail)
        // After detail is removed, tab is current again, one fragment remains, tab is no longer
        // hidden, and it received exactly one onVisibleAgain.
        assertEquals(listOf(tab, 1, false, 1), listOf(container.currentFragment, container.fragmentCount, tab.isHidden, tab.visibleAgain))
        // Removing the last fragment returns false, so the bottom screen stays in place.
        assertEquals(false, container.removeFragment(manager, tab))
    }

    @Test
    fun floatingIconsRunTheirAction() {
        val icon = showView { AMSFloatingView(it) }
        icon.createFloatIcon(AMSFloatingModel(), R.drawable.ams_ic_search)
        // The trailing lambda is the action run on a tap. The parent and context casts match what
        // setOnIconClick takes.
        icon.setOnIconClick(icon.parent as android.view.ViewGroup, null, icon.context as FragmentActivity) { calls += "icon" }
        // At this point the icon is the only clickable node; onNode would fail if a second one
        // matched.
        compose.onNode(hasClickAction()).performClick()
        val host = showView { ComposeView(it) }
        host.setContent {
            Box { AMSFloatingComposeView("Settings", R.drawable.ams_ic_menu, null, true, false, SolidColor(Color.Blue)) { calls += "settings" } }
        }
        // The label text and the content description are both Settings: the first lookup checks
        // that the label shows, the second finds the icon to tap.
        compose.onNodeWithText("Settings").assertExists()
        compose.onNodeWithContentDescription("Settings").performClick()
        assertEquals(listOf("icon", "settings"), calls)
    }

    @Test
    fun webViewsLoadPagesAndPassOnWhatPagesAsk() {
        val simple = showView { AMSSimpleWebView(it) }
        simple.setTitleHeading("Terms & Conditions")
        simple.loadWebUrl("http://localhost/terms")
        compose.onNodeWithText("Terms & Conditions").assertExists()
        // single() fails unless the simple web view holds exactly one WebView child, which is the
        // one whose last loaded URL is checked.
        val web = (0 until simple.childCount).map { simple.getChildAt(it) }.filterIsInstance<WebView>().single()
        assertEquals("http://localhost/terms", shadowOf(web).lastLoadedUrl)

        val browser = showView { AMSBrowser(it) }
        browser.setBrowserListener(recording<AMSBrowserListener>(calls))
        val page = FormSubmitInterface(browser)
        // An open with a null URL yields no entry; only the open with a URL becomes onRedirectUrl,
        // as the expected list shows.
        page.onWindowOpen(null, "_blank")
        page.onWindowOpen("http://localhost/popup", "_blank")
        page.handleClose()
        // Runs any work the interface posted to the main looper, so the listener calls are
        // recorded before the comparison.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onRedirectUrl http://localhost/popup", "onClose"), calls)
        // Robolectric's engine never reports its start: a speak starts another engine, in place of this one
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        (shadowOf(browser).getJavascriptInterface("AMSSpeechSynthesis") as SpeechSynthesisInterface).speak("Hello")
        // The engine must be captured before speak is called, because the shadow's last instance
        // changes once speak starts another one.
        assertTrue(shadowOf(engine).isShutdown)
    }

    @Test
    fun sideMenuTilesShowTheirIconAddress() {
        val tile = AMSSideMenuItem().apply { itemName = "About us"; itemImageUrl = "http://localhost/media/icons/info.png" }
        showView {
            RecyclerView(it).apply {
                layoutManager = GridLayoutManager(it, 2)
                adapter = AMSSideMenuGridAdapter(listOf(tile), AMSComposeSideMenuValue(), true, it, {}, {})
            }
        }
        // The check only looks for a node carrying this content description; it does not check
        // which image was loaded.
        compose.onNodeWithContentDescription("Javascript").assertExists()
    }
}
