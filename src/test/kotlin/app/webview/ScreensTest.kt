/*
 * Drives the app's screens end to end on Robolectric against a fresh local CMS server per test.
 * Each test launches HomeActivity or AuthActivity, clicks Compose nodes or views, and checks which
 * fragment is on top, what text shows and what reached the server through the repositories.
 * online() marks the device as connected, points API.BASE_URL at the server, and stores the master
 * token and settings the way the splash does. close() shuts the scenarios, drains the looper and
 * stops the server. Every action is followed by settle(), which alternates real sleeps with looper
 * time so that server replies can arrive.
 */
package app.webview

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dortevan.android.MainActivity
import app.dortevan.android.R
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.RemoteDataSource
import app.dortevan.android.network.Resource
import app.dortevan.android.network.models.login.LoginData
import app.dortevan.android.network.response.GetAllPostResponse
import app.dortevan.android.ui.activities.AuthActivity
import app.dortevan.android.ui.activities.EmptyActivity
import app.dortevan.android.ui.activities.HomeActivity
import com.google.gson.Gson
import com.obvomex.baselibrary.viewFragment.AMSViewFragment
import com.obvomex.baselibrary.webview.AMSBrowser
import com.obvomex.baselibrary.webview.FormSubmitInterface
import fragments.BookmarksFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import repository.ApiRepository
import repository.LoginRepository
import repository.ProfileRepository
import stubs.cms.CmsServer
import java.net.URL
import java.time.Duration

/** Each screen opens inside its activity the way the app opens it and shows the local CMS server's content. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /** A fresh server per test: tests change its users and bookmarks. */
    private val server = CmsServer(0).start()

    /**
     * An empty rule attaches to whatever activity the scenarios launch instead of launching one
     * itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * These are getters, so the client is built on each access, after online() has set
     * API.BASE_URL.
     */
    private val prefs get() = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
    private val api get() = RemoteDataSource().buildApi(ApiInterface::class.java)
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    /** Online, with the server's master token and settings stored as the splash keeps them. */
    @Before
    fun online() {
        // The shadow connectivity manager reports internet over Wi-Fi on the active network, so
        // the app's connectivity checks see the device as online.
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        API.BASE_URL = server.url()
        // No database or network manager, so these setup calls go straight to the server.
        val repository = ApiRepository(api, null, null)
        runBlocking {
            val token = (repository.getMasterToken() as Resource.Success).value.access_token
            // The token is kept as the splash keeps it, so screens that read the master token find
            // one.
            APIData.getInstance().saveMasterToken(context, token)
            val settings = (repository.getSettings(token) as Resource.Success).value
            prefs.edit().putString("settingsData", Gson().toJson(settings)).commit()
        }
        // Drops the parsed settings so the activity parses the JSON just written.
        APIData.getInstance().settingsData = null
    }

    @After
    fun close() {
        scenarios.forEach { it.close() }
        // One second of looper time lets work posted by the closing activities run before the
        // server stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.stop()
    }

    /** Runs the main looper in time steps while the server answers (the shimmer never lets it go idle). */
    private fun settle(millis: Long = 1500) {
        // Each step sleeps 20 ms of real time for the server's thread, then runs 50 ms of looper
        // time; the default 1500 ms makes 30 steps.
        repeat((millis / 50).toInt()) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Settling after the launch means the first tab's list has loaded by the time the test looks.
     */
    private fun home(): ActivityScenario<HomeActivity> =
        ActivityScenario.launch(HomeActivity::class.java).also { scenarios += it; settle() }

    /**
     * Only String and Boolean values are put into the bundle; values of any other type are
     * skipped.
     */
    private fun ActivityScenario<HomeActivity>.open(fragment: Fragment, vararg args: Pair<String, Any>): Fragment {
        fragment.arguments = Bundle().apply {
            args.forEach { (k, v) ->
                when (v) {
                    is String -> putString(k, v)
                    is Boolean -> putBoolean(k, v)
                }
            }
        }
        // showSubFragment places the screen over the current tab, the way the app opens its
        // sub-screens.
        onActivity { it.showSubFragment(fragment) }
        settle()
        return fragment
    }

    private fun ActivityScenario<HomeActivity>.screen(): Fragment? {
        var top: Fragment? = null
        // Read on the main thread through onActivity and handed out through a local variable.
        onActivity { top = it.findViewById<AMSViewFragment>(R.id.homeContainer).currentFragment }
        return top
    }

    /** Whether [text] is on screen: in a Compose node or a TextView of the view tree. */
    private fun ActivityScenario<*>.shows(text: String): Boolean {
        // Substring matching counts a text inside a longer label. Compose nodes are checked first,
        // then every shown TextView below the decor view.
        val nodes = compose.onAllNodesWithText(text, substring = true)
        // Only displayed nodes count, so text on screens hidden beneath the top fragment is
        // ignored.
        if ((0 until nodes.fetchSemanticsNodes().size).any { nodes[it].isDisplayed() }) return true
        var found = false
        fun walk(v: View) {
            if (v is TextView && v.isShown && v.text.contains(text)) found = true
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        onActivity { walk(it.window.decorView) }
        return found
    }

    private inline fun <reified V : View> View.find(): V? = find(V::class.java)

    /**
     * A depth-first search: it returns the view itself when it matches, otherwise the first match
     * among its children.
     */
    private fun <V : View> View.find(type: Class<V>): V? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    /** Scrolls the screen's list down until [text] shows. */
    private fun ActivityScenario<HomeActivity>.scrollUntil(text: String) {
        // Checks before each scroll and moves one position at a time; it stops quietly when the
        // text shows or the adapter runs out of items.
        val list = screen()!!.requireView().find<RecyclerView>()!!
        for (position in 0 until list.adapter!!.itemCount) {
            if (shows(text)) return
            list.scrollToPosition(position)
            settle(200)
        }
    }

    /** Scrolls the list on screen until its row [text] is in sight. */
    private fun scrollListTo(text: String) {
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        // Takes the first displayed scrollable node, because screens underneath may still hold
        // lists of their own.
        lists[(0 until lists.fetchSemanticsNodes().size).first { lists[it].isDisplayed() }].performScrollToNode(hasText(text))
    }

    /** Whether the row showing [upper] is above the row showing [lower]. */
    private fun above(upper: String, lower: String): Boolean {
        // Each text's y position in the window is taken from its first displayed node; a smaller y
        // means higher on screen.
        fun top(text: String) = compose.onAllNodesWithText(text).let { nodes ->
            nodes[(0 until nodes.fetchSemanticsNodes().size).first { nodes[it].isDisplayed() }].fetchSemanticsNode().positionInWindow.y
        }
        return top(upper) < top(lower)
    }

    private fun tap(text: String) {
        // When the text appears on several nodes, the first one in the semantics tree is clicked.
        compose.onAllNodesWithText(text).onFirst().performClick()
        settle()
    }

    private fun type(index: Int, text: String) {
        // index counts editable Compose fields in tree order, so 0 is the first field on screen,
        // such as the search field or the login email.
        compose.onAllNodes(hasSetTextAction())[index].performTextInput(text)
        settle(200)
    }

    /** Types [query] into the title bar's search field and searches. */
    private fun search(query: String) {
        type(0, query)
        // The IME action submits the query as the keyboard's search key would.
        compose.onAllNodes(hasSetTextAction())[0].performImeAction()
        settle()
    }

    private fun logIn(password: String = "reader-pass", email: String = "reader@example.com"): Resource<LoginData> = runBlocking {
        // Logs in straight through LoginRepository with login_type 0, bypassing the screens and
        // using the master token held in API.amsMasterToken.
        LoginRepository(api).login(hashMapOf("email_address" to email, "password" to password, "login_type" to 0), API.amsMasterToken)
    }

    /** Signs the server's reader in, kept as the login screen keeps it. */
    private fun signIn() {
        // The cast fails the test if the server refuses the reader's password.
        val login = (logIn() as Resource.Success).value
        // The flag, login data and profile are stored as the login screen stores them, so screens
        // opened afterwards see a signed-in user.
        prefs.edit().putBoolean("isLoggedIn", true).commit()
        APIData.getInstance().setLoginData(context, Gson().toJson(login))
        // The user token is built as "<type> <token>" from the login reply, since
        // ProfileRepository passes it on unchanged.
        val profile = runBlocking { ProfileRepository(api).getUserProfile("${login.token_type} ${login.access_token}", API.amsMasterToken) }
        APIData.getInstance().setUserProfileData(context, Gson().toJson((profile as Resource.Success).value))
    }

    /**
     * Sets the EditText's text directly on the main thread, without typing.
     */
    private fun ActivityScenario<HomeActivity>.edit(id: Int, text: String) = onActivity { it.findViewById<EditText>(id).setText(text) }

    private fun ActivityScenario<HomeActivity>.back() {
        onActivity { it.onBackPressedDispatcher.onBackPressed() }
        settle()
    }

    private fun ActivityScenario<HomeActivity>.click(id: Int) {
        onActivity { it.findViewById<View>(id).performClick() }
        settle()
    }

    /**
     * The FromStartUp extra is passed to the activity; the tests below launch it once with true
     * and once with false.
     */
    private fun auth(fromStartUp: Boolean): ActivityScenario<AuthActivity> =
        ActivityScenario.launch<AuthActivity>(Intent(context, AuthActivity::class.java).putExtra("FromStartUp", fromStartUp))
            .also { scenarios += it; settle() }

    @Test
    fun postListShowsTheServersPosts() {
        val scenario = home()
        assertTrue(scenario.screen() is PostBlogListFragment)
        assertTrue(scenario.shows("Every block in one post"))
        // The spaces around 12 keep it from matching a longer number inside another text.
        assertTrue(scenario.shows(" 12 ")) // the header's count: the server's published posts
    }

    @Test
    fun aPostFromTheListOpensInDetail() {
        val scenario = home()
        tap("Getting started with Kotlin")
        // Posts open in the detail fragment, which shows text fetched for that post.
        assertTrue(scenario.screen() is PageDetailFragment)
        assertTrue(scenario.shows("Set up a project and write your first function."))
    }

    @Test
    fun aPageTabShowsThePage() {
        val scenario = home()
        tap("About")
        // A page tab opens the same detail fragment that posts use.
        assertTrue(scenario.screen() is PageDetailFragment)
        assertTrue(scenario.shows("We write about building apps"))
    }

    @Test
    fun tagsTabListsTagsAndATagListsItsPosts() {
        val scenario = home()
        tap("Tags")
        assertTrue(scenario.shows("Android"))
        // The tag's list is a post list narrowed to that tag, so a post without the tag must not
        // show.
        tap("Travel")
        assertTrue(scenario.screen() is PostBlogListFragment)
        assertTrue(scenario.shows("A weekend in Lisbon"))
        assertTrue(!scenario.shows("Every block in one post"))
    }

    @Test
    fun searchFromThePostListShowsTheMatchingPosts() {
        val scenario = home()
        compose.onNodeWithContentDescription("Search").performClick()
        settle()
        assertTrue(scenario.screen() is PostSearchFragment)
        // The search screen gives way to a post list of only the matching posts.
        search("lisbon")
        assertTrue(scenario.screen() is PostBlogListFragment)
        assertTrue(scenario.shows("A weekend in Lisbon"))
        assertTrue(!scenario.shows("Every block in one post"))
    }

    @Test
    fun tagSearchListsTheMatchingTags() {
        val scenario = home()
        tap("Tags")
        compose.onNodeWithContentDescription("Search").performClick()
        settle()
        // Searching from the tags tab filters tags, and the result stays a TagsFragment.
        search("tr")
        assertTrue(scenario.screen() is TagsFragment)
        assertTrue(scenario.shows("Travel"))
        assertTrue(!scenario.shows("Android"))
    }

    @Test
    fun filterTermsReachTheServer() {
        val scenario = home()
        (scenario.screen() as PostBlogListFragment).onFilterClicked()
        settle()
        assertTrue(scenario.screen() is FilterFragment)
        tap("Difficulty")
        assertTrue(scenario.screen() is CategoryItemsFragment)
        // Clicks the term list's third child view as position 2 with id 2.
        scenario.onActivity { it.findViewById<ListView>(R.id.itemsList).let { list -> list.performItemClick(list.getChildAt(2), 2, 2) } }
        scenario.back()
        // Apply returns to the post list, which then shows only the post matching the picked term.
        tap("Apply")
        assertTrue(scenario.screen() is PostBlogListFragment)
        assertTrue(scenario.shows("Coroutines without tears"))
        assertTrue(!scenario.shows("Every block in one post"))
    }

    @Test
    fun oldestFirstSortsTheList() {
        val scenario = home()
        (scenario.screen() as PostBlogListFragment).onSortingClicked()
        settle()
        // Picking Oldest re-sorts the list.
        tap("Oldest")
        // the list keeps its place among the re-sorted posts: the user scrolls up
        scenario.screen()!!.requireView().find<RecyclerView>()!!.scrollToPosition(0)
        settle(300)
        // The oldest post is in view and the post shown first in the default order is not.
        assertTrue(scenario.shows("Review: noise-cancelling headphones"))
        assertTrue(!scenario.shows("Every block in one post"))
    }

    @Test
    fun bookmarksAskForALoginAndThenShowTheUsersBookmarks() {
        val scenario = home()
        compose.onNodeWithContentDescription("Bookmarks").performClick()
        settle()
        // A guest who asks for bookmarks is sent to login first.
        assertTrue(scenario.screen() is LoginFragment)
        type(0, "reader@example.com")
        tap("Continue")
        // The email field stays on screen, so the password field is the second editable node.
        type(1, "reader-pass")
        tap("Continue")
        assertTrue(prefs.getBoolean("isLoggedIn", false))
        // After login the app returns to the list, so the bookmarks are asked for again.
        assertTrue(scenario.screen() is PostBlogListFragment)
        compose.onNodeWithContentDescription("Bookmarks").performClick()
        settle()
        assertTrue(scenario.screen() is BookmarksFragment)
        assertTrue(scenario.shows("Review: the new mirrorless camera"))
        assertTrue(!scenario.shows("Every block in one post"))
        // the ticked order (Oldest) reaches the server, and so does a pick
        assertTrue(above("Review: the new mirrorless camera", "Getting started with Kotlin"))
        (scenario.screen() as BookmarksFragment).onSortingClicked()
        settle()
        tap("Latest")
        // After Latest is picked, the two bookmarks swap places.
        assertTrue(above("Getting started with Kotlin", "Review: the new mirrorless camera"))
    }

    @Test
    fun bookmarksChangedOfflineStayQueuedWhileTheServerDoesNotTakeThem() {
        signIn()
        APIData.getInstance().saveBookmarkList(mapOf("p3" to true, "p2" to false), context)
        // A server started and stopped at once leaves a URL where nothing answers, so every call
        // from here on fails.
        API.BASE_URL = CmsServer(0).start().apply { stop() }.url()
        home().open(BookmarksFragment())
        // Because the server never took the queued changes, the map keeps both entries, including
        // the false one.
        assertEquals(mapOf("p3" to true, "p2" to false), APIData.getInstance().getBookmarkList(context))
    }

    @Test
    fun aNewEmailSignsUpFromTheGuestProfile() {
        val scenario = home()
        scenario.open(ProfileFragment())
        tap("Login")
        assertTrue(scenario.screen() is LoginFragment)
        type(0, "new@example.com")
        tap("Continue")
        // An unknown email leads to the create-password step rather than a password prompt.
        assertTrue(scenario.shows("Create password"))
        type(1, "new-pass-1")
        tap("Continue")
        assertTrue(prefs.getBoolean("isLoggedIn", false))
        assertTrue(scenario.screen() is ProfileFragment)
        // The account now exists on the server: logging in with the new password succeeds.
        assertTrue(logIn("new-pass-1", "new@example.com") is Resource.Success)
    }

    @Test
    fun profileFromTheSideMenuEditsTheNameOnTheServer() {
        signIn()
        val scenario = home()
        // The side menu opens from the title bar's Menu button.
        compose.onNodeWithContentDescription("Menu").performClick()
        settle()
        tap("Profile")
        assertTrue(scenario.screen() is ProfileFragment)
        assertTrue(scenario.shows("reader@example.com"))
        // Tapping the user's full name, taken from the server's profile, opens the edit screen.
        tap("Rita Lane")
        assertTrue(scenario.screen() is EditProfileFragment)
        scenario.edit(R.id.editFirstName, "Rosa")
        scenario.click(R.id.btnSave)
        assertTrue(scenario.screen() is ProfileFragment)
        // The edited first name comes back from the server with the last name unchanged.
        assertTrue(scenario.shows("Rosa Lane"))
    }

    @Test
    fun changePasswordChangesItOnTheServer() {
        signIn()
        val scenario = home()
        scenario.open(ProfileFragment())
        tap("Change password")
        assertTrue(scenario.screen() is ChangePasswordFragment)
        scenario.edit(R.id.editCurrentPassword, "reader-pass")
        scenario.edit(R.id.editNewPassword, "reader-pass-2")
        scenario.click(R.id.btnSave)
        assertTrue(scenario.screen() is ProfileFragment)
        // The new password is accepted and the old default one is refused.
        assertTrue(logIn("reader-pass-2") is Resource.Success)
        assertTrue(logIn() is Resource.Failure)
    }

    @Test
    fun logoutFromTheProfileEndsTheSessionOnTheServer() {
        signIn()
        // The token is read before logout so the server can be asked afterwards whether it still
        // accepts it.
        val token = APIData.getInstance().getLoginData(context).let { "${it.token_type} ${it.access_token}" }
        val scenario = home()
        scenario.open(ProfileFragment())
        tap("Logout")
        // The first Logout tap opens a confirmation; the last node with that text is the button
        // that confirms it.
        compose.onAllNodesWithText("Logout").onLast().performClick()
        settle()
        assertFalse(prefs.getBoolean("isLoggedIn", false))
        assertTrue(scenario.shows("Login"))
        val profile = runBlocking { ProfileRepository(api).getUserProfile(token, API.amsMasterToken) }
        // The server itself answers 401 for the ended session.
        assertEquals(401, (profile as Resource.Failure).errorCode)
    }

    @Test
    fun forgotPasswordSendsTheServersMessage() {
        val scenario = home()
        val login = scenario.open(LoginFragment()) as LoginFragment
        // Opens the forgot-password screen directly with the email filled in, skipping the login
        // steps.
        login.openForgotPasswordScreen("reader@example.com")
        settle()
        assertTrue(scenario.screen() is ForgotPasswordFragment)
        scenario.click(R.id.btnSubmit)
        // The toast shows the server's message word for word.
        assertEquals("We have emailed your password reset link to reader@example.com.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsTabShowsTheServersOptionsAndOpensTheirScreens() {
        val scenario = home()
        tap("Settings")
        assertTrue(scenario.screen() is SettingsFragment)
        // Offline mode is listed among the options that the server's settings provide.
        assertTrue(scenario.shows("Offline mode"))
        tap("Appearance")
        assertTrue(scenario.screen() is AppearanceFragment)
        assertTrue(scenario.shows("Dark"))
        scenario.back()
        tap("Terms and conditions")
        assertTrue(scenario.screen() is TermsAndConditionsFragment)
        // The terms screen loads the server's terms page into its web view.
        scenario.onActivity { assertEquals(server.url() + "terms", shadowOf(it.findViewById<View>(R.id.simpleWebview).find<WebView>()).lastLoadedUrl) }
    }

    @Test
    fun theTermsPageTalksToTheAppThroughTheBrowsersBridge() {
        val scenario = home()
        tap("Settings")
        tap("Terms and conditions")
        // The served page itself calls the bridge, checked here by reading its HTML.
        assertTrue(URL(server.url() + "terms").readText().contains("AMSInterface.handleShareText("))
        // the page's JavaScript calls the bridge the app's browser hands it (Robolectric's WebView runs no JavaScript)
        lateinit var bridge: FormSubmitInterface
        // Fetches the object that the app's browser registered under the name "AMSInterface".
        scenario.onActivity { bridge = shadowOf(it.findViewById<View>(R.id.simpleWebview).find<AMSBrowser>()).getJavascriptInterface("AMSInterface") as FormSubmitInterface }
        bridge.handleShareText("""{"title":"Terms and conditions","url":"${server.url()}terms"}""")
        // Sharing text starts a chooser whose inner intent carries the title and the URL on two
        // lines.
        val chooser = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Terms and conditions\n${server.url()}terms", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        bridge.handleShareFile("terms.txt", Base64.encodeToString("Terms".toByteArray(), Base64.DEFAULT), "text/plain")
        val file = shadowOf(context as Application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The file is written to a shared folder and offered through the app's FileProvider.
        assertEquals("content://app.dortevan.android.fileprovider/shared/terms.txt", file.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        // a name with parent directory segments is written in the shared folder all the same
        bridge.handleShareFile("../notes.txt", Base64.encodeToString("Notes".toByteArray(), Base64.DEFAULT), "text/plain")
        val notes = shadowOf(context as Application).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content://app.dortevan.android.fileprovider/shared/notes.txt", notes.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        // handleClose removes the terms screen and returns to settings.
        bridge.handleClose()
        settle()
        assertTrue(scenario.screen() is SettingsFragment)
    }

    @Test
    fun afterDarkAppearanceHomeKeepsItsScreensAndBackReturnsToSettings() {
        val scenario = home()
        tap("Settings")
        tap("Appearance")
        // Choosing dark triggers the night-mode change.
        scenario.click(R.id.radioDark)
        // the night mode draws HomeActivity again, over the screens the fragment manager kept
        assertTrue(scenario.screen() is AppearanceFragment)
        scenario.back()
        assertTrue(scenario.screen() is SettingsFragment)
        tap("Home")
        assertTrue(scenario.screen() is PostBlogListFragment)
        // Home still shows the post list, and no Appearance option text is left on screen.
        assertTrue(scenario.shows("Every block in one post") && !scenario.shows("Light"))
        tap("Settings")
        tap("Appearance")
        scenario.click(R.id.radioLight)
        scenario.back()
        assertTrue(scenario.screen() is SettingsFragment)
        // kept for the next start (MainApplication)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, prefs.getInt(AppearanceFragment.NIGHT_MODE, -1))
    }

    @Test
    fun languageScreenMarksTheSettingsDefaultLanguage() {
        val scenario = home()
        scenario.open(LanguageFragment())
        // The language list is scrolled until the row is in view before it is checked.
        scrollListTo("English")
        // the chosen language's row is the one that cannot be picked again
        assertEquals(1, compose.onAllNodes(hasText("English") and isNotEnabled()).fetchSemanticsNodes().size)
    }

    @Test
    fun aLanguageChosenInSettingsTranslatesHomeAfterTheRestart() {
        // the language add-on on in the settings the app keeps
        val settings = JSONObject(prefs.getString("settingsData", null)!!)
        // Turns on the language add-on and language selection in the stored settings JSON so that
        // Settings offers Language.
        settings.getJSONObject("billing").getJSONObject("subscription_add_ons").getJSONObject("language_support_feature").put("status", 1)
        settings.getJSONObject("general1").put("enable_language_selection", 1)
        prefs.edit().putString("settingsData", settings.toString()).commit()
        home()
        tap("Settings")
        tap("Language")
        scrollListTo("Français")
        tap("Français")
        tap("Change")
        // the restart: EmptyActivity downloads the language's model, then opens Home
        val empty = shadowOf(context as Application).nextStartedActivity
        assertEquals(EmptyActivity::class.java.name, empty.component?.className)
        scenarios += ActivityScenario.launch<EmptyActivity>(empty)
        var restart: Intent? = null
        // Up to 100 rounds of one Compose frame plus 100 ms of settling; each round takes the next
        // started intent and stops once it is HomeActivity.
        repeat(100) {
            if (restart?.component?.className != HomeActivity::class.java.name) {
                compose.mainClock.advanceTimeByFrame()
                settle(100)
                restart = shadowOf(context as Application).nextStartedActivity
            }
        }
        assertEquals(HomeActivity::class.java.name, restart?.component?.className)
        val scenario = ActivityScenario.launch<HomeActivity>(restart).also { scenarios += it; settle() }
        tap("Home")
        // The restarted home shows the post's title in the chosen language.
        assertTrue(scenario.shows("Every block in one article"))
    }

    @Test
    fun chatOpensUnderItsTitle() {
        val scenario = home()
        // Opened as not from the bottom menu, the chat screen still shows its title.
        scenario.open(ChatFragment(), API.FROM_BOTTOM to false)
        assertTrue(scenario.shows("Chat"))
    }

    @Test
    fun categorySearchListsMatchingCategoriesAndTheirPosts() {
        val scenario = home()
        // Both flags make the search screen search categories, so the result is a
        // CategoryFragment.
        scenario.open(PostSearchFragment(), API.FROM_SEARCH to true, API.FROM_CATEGORY to true)
        search("rev")
        assertTrue(scenario.screen() is CategoryFragment)
        tap("Reviews")
        assertTrue(scenario.screen() is PostBlogListFragment)
        assertTrue(scenario.shows("Review: the new mirrorless camera"))
        assertTrue(!scenario.shows("Every block in one post"))
    }

    @Test
    fun aPostsButtonOpensItsWebPageAndItsVideoPlaysFullScreen() {
        val scenario = home()
        tap("Every block in one post")
        val detail = scenario.screen() as PageDetailFragment
        // The button sits far down among the post's blocks, so the list is scrolled until it
        // shows.
        scenario.scrollUntil("Open the website")
        tap("Open the website")
        assertTrue(scenario.screen() is WebViewFragment)
        scenario.onActivity { assertEquals("https://www.example.com/", shadowOf(it.findViewById<View>(R.id.simpleWebview).find<WebView>()).lastLoadedUrl) }
        scenario.back()
        // The clip's URL is handed to loadVideoUrl directly, which opens FullViewFragment.
        detail.loadVideoUrl(server.url() + "media/posts/clip.mp4")
        settle()
        assertTrue(scenario.screen() is FullViewFragment)
    }

    @Test
    fun aPostsButtonOpensAnotherPostOverItAndBackReturns() {
        val scenario = home()
        tap("Every block in one post")
        val first = scenario.screen()
        scenario.scrollUntil("Read the guide")
        tap("Read the guide")
        // The linked post opens in a new detail fragment rather than reusing the first one.
        assertTrue(scenario.screen() is PageDetailFragment && scenario.screen() !== first)
        assertTrue(scenario.shows("Set up a project and write your first function."))
        scenario.back()
        // Back returns to the very same first instance.
        assertTrue(scenario.screen() === first)
    }

    @Test
    fun aBookmarkTappedOnTheListIsSavedOnTheServer() {
        signIn()
        home()
        // The first card is p1 and the reader already has p2 and p5 saved on the server, so the
        // sorted list gains p1.
        tapBookmarkMark(0)
        assertEquals(listOf("p1", "p2", "p5"), savedBookmarks())
    }

    @Test
    fun afterALoginFromTheTitleBarTheListsMarksFollowTheServer() {
        home()
        compose.onNodeWithContentDescription("Bookmarks").performClick()
        settle()
        type(0, "reader@example.com")
        tap("Continue")
        type(1, "reader-pass")
        tap("Continue")
        // The marks follow the server right after the title-bar login, without relaunching home.
        tapBookmarkMark(0)
        assertEquals(listOf("p1", "p2", "p5"), savedBookmarks())
        // A second tap on the same card removes p1 again.
        tapBookmarkMark(0)
        assertEquals(listOf("p2", "p5"), savedBookmarks())
        // p2, the second card, is bookmarked on the server: one tap takes it off
        tapBookmarkMark(1)
        assertEquals(listOf("p5"), savedBookmarks())
    }

    /** Taps the [nth] card's bookmark mark: the icon with its word, Save (or Saved once bookmarked). */
    private fun tapBookmarkMark(nth: Int) {
        // Matches only nodes whose whole text is exactly Save or Saved, so longer texts containing
        // those words are skipped.
        compose.onAllNodes(SemanticsMatcher("bookmark mark") {
            it.config.getOrNull(SemanticsProperties.Text)?.map { text -> text.text } in listOf(listOf("Save"), listOf("Saved"))
        })[nth].performClick()
        settle()
    }

    /** The ids of the signed-in user's bookmarks on the server. */
    private fun savedBookmarks(): List<String> {
        val login = APIData.getInstance().getLoginData(context)
        val saved = runBlocking {
            // Asks the server directly with the stored login's "<type> <token>" and an empty
            // query; the ids are sorted for the comparison.
            ApiRepository(api, null, null).getAllPosts("${login.token_type} ${login.access_token}", API.amsMasterToken, "bookmarks", hashMapOf(), null)
        }
        return ((saved as Resource.Success).value as GetAllPostResponse).listposts.orEmpty().map { it.id.orEmpty() }.sorted()
    }

    @Test
    fun aStoreOfTheMultisitePickerStartsTheAppWithItsClient() {
        val scenario = home()
        // Opened neither as a bottom tab nor as the start screen.
        scenario.open(MultisiteStoresFragment(), API.FROM_BOTTOM to false, API.FROM_START to false)
        tap("Dortevan Travel")
        // Picking a store keeps its client id and restarts the app through MainActivity.
        assertEquals("dortevan-travel", prefs.getString("client_id", null))
        assertEquals(MainActivity::class.java.name, shadowOf(context as Application).nextStartedActivity.component?.className)
    }

    @Test
    fun emptyScreenStartsAgainOnceOnline() {
        val scenario = home()
        scenario.open(EmptyFragment())
        // Tapping the empty screen while online starts the app again through MainActivity.
        scenario.click(R.id.innerLayout)
        assertEquals(MainActivity::class.java.name, shadowOf(context as Application).nextStartedActivity.component?.className)
    }

    @Test
    fun gettingStartedContinuesOnTheClientPortal() {
        // With no admin token, the start-up flow shows Getting started.
        API.AMSAdminToken = ""
        val scenario = auth(true)
        scenario.onActivity {
            assertTrue(it.supportFragmentManager.findFragmentById(R.id.container) is GettingStartedFragment)
            it.findViewById<View>(R.id.btnContinue).performClick()
        }
        // Continue starts a view intent for the client portal's sign-in page, with the device id
        // in the query.
        val url = shadowOf(context as Application).nextStartedActivity.dataString.orEmpty()
        assertTrue(url, url.startsWith(API.CLIENT_PORTAL_URL + "sign-in?deviceid="))
    }

    @Test
    fun allAppsListsTheAdminsAppsAndPicksOne() {
        // The admin calls go to the same local server.
        API.ADMIN_BASE_URL = server.url()
        API.AMSAdminToken = "admin-demo-token"
        val scenario = auth(false)
        scenario.onActivity { assertTrue(it.supportFragmentManager.findFragmentById(R.id.container) is AllAppsFragment) }
        assertTrue(scenario.shows("Dortevan Blog"))
        tap("Dortevan Blog")
        // Picking an app stores its client id and restarts through MainActivity.
        assertEquals("dortevan-app", prefs.getString("client_id", null))
        assertEquals(MainActivity::class.java.name, shadowOf(context as Application).nextStartedActivity.component?.className)
    }
}
