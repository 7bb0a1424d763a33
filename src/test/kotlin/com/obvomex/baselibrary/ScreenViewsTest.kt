/*
 * Renders the single-screen library views (settings, profile, language picker, login, app list,
 * page lists and a confirm sheet) and checks what each one reports to its listener. Most views are
 * set up through a value object whose fields decide which rows appear and which listener gets
 * taps; some take the listener through a separate call. Fragment screens are added to a
 * Robolectric FragmentActivity, then committed or idled before their nodes are queried. Each test
 * ends by comparing the ordered entries in calls with the expected sequence.
 */
package com.obvomex.baselibrary

import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingData
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetDualButtonListener
import com.obvomex.baselibrary.custompages.AMSPageListComposeListener
import com.obvomex.baselibrary.custompages.AMSPageListComposeView
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.custompages.AMSPageSubComposeFragment
import com.obvomex.baselibrary.custompages.AMSPageSubParentListener
import com.obvomex.baselibrary.language.AMSLanguageComposeView
import com.obvomex.baselibrary.language.AMSLanguageListener
import com.obvomex.baselibrary.language.AMSLanguageValue
import com.obvomex.baselibrary.login.AMSLoginComposeView
import com.obvomex.baselibrary.login.AMSLoginListener
import com.obvomex.baselibrary.login.AMSLoginValue
import com.obvomex.baselibrary.myapp.AMSAllAppValue
import com.obvomex.baselibrary.myapp.AMSMyAppListener
import com.obvomex.baselibrary.myapp.AMSMyAppsView
import com.obvomex.baselibrary.profile.AMSProfileComposeView
import com.obvomex.baselibrary.profile.AMSProfileListener
import com.obvomex.baselibrary.profile.AMSProfileValue
import com.obvomex.baselibrary.settings.AMSSettingsComposeView
import com.obvomex.baselibrary.settings.AMSSettingsListener
import com.obvomex.baselibrary.settings.AMSSettingsValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens made of one library view: settings, profile, language, login, my apps, sub-pages, the confirm sheet. */
@RunWith(RobolectricTestRunner::class)
class ScreenViewsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val calls = mutableListOf<String>()

    @Test
    fun settingsShowEnabledRowsAndReportTaps() {
        val view = showView { AMSSettingsComposeView(it) }
        view.createSettingsUi(AMSSettingsValue().apply {
            settingsListener = recording<AMSSettingsListener>(calls)
            titleHeading = "Settings"
            titleBarLeftButton = AMSTitleBar.LeftButtonType.BACK
            isOfflineModeEnabled = true
            offlineModeLabel = "Offline mode"
            isLanguageEnabled = true
            languageLabel = "Language"
            languageText = "English"
            // Chat is disabled although it has a label, so its row must not exist; the check
            // expects zero nodes with that text.
            isChatEnabled = false
            chatLabel = "Chat"
            version = "Version 1.0"
        })
        compose.onNodeWithText("English").assertExists()
        compose.onNodeWithText("Version 1.0").assertExists()
        assertEquals(0, compose.onAllNodesWithText("Chat").fetchSemanticsNodes().size)
        compose.onNodeWithText("Language").performClick()
        compose.onNode(hasText("Offline mode")).assertExists()
        // The offline switch is the only toggleable node, and its tap reports the new state, true.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithContentDescription("Back").performClick()
        assertEquals(listOf("onLanguageClicked", "onOfflineModeClicked true", "onLeftButtonClicked BACK"), calls)
    }

    @Test
    fun profileLogsOutToTheGuest() {
        val view = showView { AMSProfileComposeView(it) }
        view.createProfileView(AMSProfileValue().apply {
            listener = recording<AMSProfileListener>(calls)
            // The user starts logged in. After logout the header falls back to the guest label,
            // which is checked below.
            isLoggedIn = true
            name = "Ada Lovelace"
            email = "ada@example.com"
            guestLabel = "Guest"
            settingsLabel = "Settings"
            logoutLabel = "Logout"
            deleteAccountLabel = "Delete account"
        })
        compose.onNodeWithText("ada@example.com").assertExists()
        compose.onNodeWithText("Settings").performClick()
        compose.onNodeWithText("Logout").performClick()
        compose.onNodeWithText("Guest").assertExists()
        assertEquals(listOf("openSettingsScreen", "logout"), calls)
    }

    @Test
    fun languagePickerChangesOnlyWhenConfirmed() {
        val view = showView { AMSLanguageComposeView(it) }
        view.createLanguageView(AMSLanguageValue().apply {
            setLanguageListener(recording<AMSLanguageListener>(calls))
            setTitleHeading("Language")
            // English starts selected, and tapping another language changes nothing until the
            // choice is confirmed.
            setSelectedLanguage("English")
        })
        compose.onNodeWithText("Language").assertExists()
        compose.onNodeWithText("العربية").performClick()
        // The first tap picks Arabic and the second confirms it. Only the confirmation is
        // reported, with the English name, the code and the native name.
        compose.onNodeWithText("العربية").performClick()
        assertEquals(listOf("onLanguageSelected Arabic ar العربية"), calls)
    }

    @Test
    fun loginChecksInputThenAsksForThePassword() {
        val view = showView { AMSLoginComposeView(it) }
        view.setListener(recording<AMSLoginListener>(calls))
        view.openLoginScreen(AMSLoginValue().apply {
            continueButtonText = "Continue"
            emailHint = "Email"
            passwordHint = "Password"
            invalidEmailErrorString = "Enter a valid email"
            emptyPasswordErrorString = "Enter your password"
        })
        // At first the email field is the only editable node. "ada" alone fails validation, so the
        // error shows and the listener gets nothing.
        compose.onNode(hasSetTextAction()).performTextInput("ada")
        compose.onNodeWithText("Continue").performClick()
        compose.onNodeWithText("Enter a valid email").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("@example.com")
        compose.onNodeWithText("Continue").performClick()
        // With false passed here, the next Continue is reported as loginExistingUser with the
        // email and password.
        view.onEmailVerified(false)
        // The password field is found through its hint text.
        compose.onNodeWithText("Password").performTextInput("secret123")
        compose.onNodeWithText("Continue").performClick()
        assertEquals(listOf("onEmailEntered ada@example.com", "loginExistingUser ada@example.com secret123"), calls)
    }

    @Test
    fun myAppsListsPagedAppsAndLoadsThePickedOne() {
        val view = showView { AMSMyAppsView(it) }
        view.setListener(recording<AMSMyAppListener>(calls))
        view.updateListView(PagingData.from(listOf(AMSAllAppValue().apply { app_name = "Cookbook"; client_id = "c1" })))
        // Idling lets the list collect the single static page before the app name is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("Cookbook").performClick()
        compose.onNodeWithText("Skip").performClick()
        // The first entry carries the picked app's arguments, so only the count is checked; the
        // second entry must be the skip.
        assertEquals(2, calls.size)
        assertEquals("onSkipButtonClicked", calls[1])
    }

    @Test
    fun pageListOpensPagesAndSubLists() {
        val view = showView { AMSPageListComposeView(it) }
        view.setPageListener(recording<AMSPageListComposeListener>(calls))
        view.setTitleHeading("Pages")
        val about = AMSPageListValue().apply { itemTitle = "About" }
        val help = AMSPageListValue().apply { itemTitle = "Help"; pageSubList = listOf(about) }
        // Help holds About as its sub-list, and About is also listed at the top level; only Help
        // has children.
        view.createPageList(mutableListOf(help, about))
        compose.onNodeWithText("About").performClick()
        compose.onNodeWithContentDescription("Sub pages").performClick()
        compose.onNodeWithContentDescription("Back").performClick()
        // Entries embed the objects' string forms, so the expected strings are built from the same
        // instances.
        assertEquals(listOf("onItemClick $about", "onArrowClicked $help", "onLeftButtonClick ${AMSTitleBar.LeftButtonType.BACK}"), calls)
    }

    @Test
    fun subPagesListTheirPageAndPassTapsToTheirHost() {
        val about = AMSPageListValue().apply { itemTitle = "About" }
        val fragment = AMSPageSubComposeFragment()
        // The main list and the listener are set before the fragment is added; the screen shows
        // Help as its title and About as its entry.
        fragment.setMainList(AMSPageListValue().apply { itemTitle = "Help"; pageSubList = listOf(about) })
        fragment.setListener(recording<AMSPageSubParentListener>(calls))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its content can be queried without
        // idling the looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        compose.onNodeWithText("Help").assertExists()
        compose.onNodeWithText("About").performClick()
        compose.onNodeWithContentDescription("Back").performClick()
        // Back reports the fragment instance itself, which the expected leftButton entry embeds.
        assertEquals(listOf("onItemClick $about", "leftButton $fragment"), calls)
    }

    @Test
    fun confirmSheetRunsOnlyTheTappedButtonAndClosesWhenRecreated() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Each call makes a new sheet with the logout argument and the recording listener, shows
        // it, and idles so the sheet is attached before it returns.
        fun show() = BottomSheetCommonFragment().apply {
            arguments = Bundle().apply { putString("bottom_sheet", "logout") }
            setListener(recording<BottomSheetDualButtonListener>(calls))
            show(activity.get().supportFragmentManager, "sheet")
            shadowOf(Looper.getMainLooper()).idle()
        }
        // OK runs the positive button alone; a cancel (back, a swipe down) the negative one
        show()
        compose.onNodeWithText("OK").performClick()
        // dialog is non-null only once the sheet has been attached, which the idle inside show
        // takes care of.
        show().dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onPositiveButtonClick", "onNegativeButtonClick"), calls)
        show()
        // The sheet is shown again before recreate, so the null lookup proves that the restored
        // sheet removes itself.
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.get().supportFragmentManager.findFragmentByTag("sheet"))
    }
}
