/*
 * Robolectric tests that drive the app's start from MainActivity against a stub CMS server and
 * check which screen is resumed or which activity is started next. One CmsServer serves the whole
 * class, and each test begins with Phone set up, the API pointed at that server and static app
 * state cleared. Tests call Phone.launch with a condition on the activity, then click views, tap
 * Compose rows or read the shadow application's next started intent. Some tests edit the settings
 * cached in preferences before a further start, and tests that change API client fields put them
 * back in finally.
 */
package app.webview

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.dortevan.android.MainActivity
import app.dortevan.android.R
import app.dortevan.android.base.AppDatabase
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.ui.activities.AuthActivity
import app.dortevan.android.ui.activities.HomeActivity
import com.obvomex.baselibrary.myapp.AMSMyAppsView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.PreferenceHelper
import start.Phone
import stubs.cms.CmsServer
import java.time.Duration

/** The start from MainActivity: splash (master token, settings, fonts) -> launch screen -> home, or offline. */
@RunWith(RobolectricTestRunner::class)
class StartFragmentsTest {
    /**
     * CmsServer(0) is started once before the first test and stopped after the last, so every test
     * reaches the same instance through server.url().
     */
    companion object {
        private lateinit var server: CmsServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = CmsServer(0).start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun setUp() {
        Phone.setUp()
        // Reset on every test because some tests point BASE_URL at a server that has already
        // stopped.
        API.BASE_URL = server.url()
        // what an earlier test's app left in memory
        API.amsMasterToken = ""
        APIData.getInstance().settingsData = null
        // The open database is closed before its instance is dropped, so the next start does not
        // reuse a handle from an earlier test.
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @After
    fun shutDown() = Phone.shutDown()

    /**
     * The post title is one the stub server serves, so a match shows that home loaded its content
     * and not just its layout.
     */
    private fun homeShowsPosts() = Phone.launch { it is HomeActivity && "Getting started with Kotlin" in Phone.texts(it) }

    /** Clicks the row of a Compose list in [root] that shows [text] (its nearest clickable node). */
    private fun tapRow(root: ViewRootForTest, text: String) {
        // Flattens the semantics tree depth first, each node before its children.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::nodes)
        // joinToString uses ", " between parts, so a node whose Text has several parts matches
        // only that joined form; if no node matches, first throws NoSuchElementException.
        val name = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        // Walks up from the text node, itself included, to the nearest node with an OnClick action
        // and invokes it, which taps the whole row.
        generateSequence(name) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun startOpensHomeWithTheSitesPosts() {
        homeShowsPosts()
    }

    @Test
    fun consentFormComesBeforeHomeAndAgreeingOpensIt() {
        // Two full starts leave settings JSON in preferences under settingsData, which the test
        // then edits.
        homeShowsPosts()
        homeShowsPosts()
        // the cached settings, current by the server's init check, with the consent add-on on
        val context = ApplicationProvider.getApplicationContext<Application>()
        val settings = JSONObject(PreferenceHelper.getPreference("settingsData", context))
        settings.getJSONObject("billing").getJSONObject("subscription_add_ons")
            .put("consent_form_feature", JSONObject("""{"status":1,"data":{"form_bool":1}}"""))
        PreferenceHelper.savePreference(settings.toString(), "settingsData", context)
        // With the in-memory copy cleared, the edited preference is the settings copy available to
        // the next start.
        APIData.getInstance().settingsData = null
        // The start waits on the consent form, shown as a resumed ActivityExitFragment, whose
        // btnAccept the next line clicks.
        val main = Phone.launch { (it as FragmentActivity).supportFragmentManager.fragments.any { f -> f is ActivityExitFragment && f.isResumed } }
        main.findViewById<View>(R.id.btnAccept).performClick()
        var started: String? = null
        // Up to 100 rounds of 100 ms looper time, about 10 s in all. A round with no new start
        // keeps the previous value, and once HomeActivity is seen the later rounds do nothing.
        repeat(100) {
            if (started != HomeActivity::class.java.name) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                started = shadowOf(context).nextStartedActivity?.component?.className ?: started
            }
        }
        assertEquals(HomeActivity::class.java.name, started)
    }

    @Test
    fun offlineWithoutSettingsShowsTheErrorScreen() {
        // A server that is started and then stopped at once gives a URL where nothing answers.
        val closed = CmsServer(0).start().apply { stop() }
        API.BASE_URL = closed.url()
        Phone.launch { (it as FragmentActivity).supportFragmentManager.fragments.any { f -> f is EmptyFragment && f.isResumed } }
    }

    @Test
    fun aFirstStartWithNoNetworkShowsTheErrorScreenWhoseRetryReachesHome() {
        val manager = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)
        // The current network is saved so it can be restored once the error screen is up.
        val wifi = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        val main = Phone.launch(Duration.ofSeconds(10)) { (it as FragmentActivity).supportFragmentManager.fragments.any { f -> f is EmptyFragment && f.isResumed } }
        shadowOf(manager).setActiveNetworkInfo(wifi)
        Phone.setUp()
        // The retry on the error screen starts MainActivity again; the assertion reads that
        // intent, and homeShowsPosts then runs a start with the network back.
        main.findViewById<View>(R.id.innerLayout).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity.component?.className)
        homeShowsPosts()
    }

    @Test
    fun demoStartSignsInOnThePortalAndOpensAnAdminsAppAtHome() {
        // Turns on the demo path for this test only; finally clears it and restores the client id
        // and secret saved on the next line.
        System.setProperty("dortevan.demo", "true")
        val client = API.AMS_CLIENT_ID to API.AMS_CLIENT_SECRET
        try {
            API.ADMIN_BASE_URL = server.url()
            val gettingStarted = Phone.launch { (it as FragmentActivity).supportFragmentManager.fragments.any { f -> f is GettingStartedFragment && f.isResumed } }
            // "Get started": the client portal's sign-in page opens in a browser
            gettingStarted.findViewById<View>(R.id.btnContinue).performClick()
            // the client portal's answer, handed back to MainActivity
            val context = ApplicationProvider.getApplicationContext<Application>()
            // Stands in for the portal's redirect: a VIEW intent with the access token, aimed at
            // MainActivity.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("dortevan://signin?access_token=admin-demo-token"), context, MainActivity::class.java)
            val apps = Phone.launch(intent = link) { it is AuthActivity && "Dortevan Travel" in Phone.texts(it) }
            // a tap on the app's row
            tapRow((apps.findViewById<AMSMyAppsView>(R.id.amsMyAppsView).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest, "Dortevan Travel")
            // The intent started by the tap is launched, and home must show posts under the picked
            // app.
            Phone.launch(intent = shadowOf(context).nextStartedActivity) { it is HomeActivity && "Getting started with Kotlin" in Phone.texts(it) }
            // After the pick, the API's client id is that of the picked app.
            assertEquals("dortevan-travel", API.AMS_CLIENT_ID)
        } finally {
            System.clearProperty("dortevan.demo")
            API.AMSAdminToken = ""
            API.AMS_CLIENT_ID = client.first
            API.AMS_CLIENT_SECRET = client.second
        }
    }

    @Test
    fun anotherAppsLaunchSetsNeitherTheClientNorTheAdminToken() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val client = API.AMS_CLIENT_ID
        // Cleared first, so the final assertion checks only what this test's starts set.
        API.AMSAdminToken = ""
        // a preview's launch extras, handed to a build that is no demo
        val extras = Intent(context, MainActivity::class.java).putExtra("AmsClientID", "dortevan-travel")
            .putExtra("AmsClientSecret", "dortevan-travel-secret").putExtra("AMSEnvironment", "live")
        Phone.launch(Duration.ofSeconds(15), extras) { it is HomeActivity && "Getting started with Kotlin" in Phone.texts(it) }
        // The launch extras left the client id unchanged and the environment at dev.
        assertEquals(client to "dev", API.AMS_CLIENT_ID to API.AMS_ENVIRONMENT)
        // a sign-in link the app did not ask the portal for
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("dortevan://signin?access_token=admin-demo-token"), context, MainActivity::class.java)
        Phone.launch(Duration.ofSeconds(15), link) { it is HomeActivity && "Getting started with Kotlin" in Phone.texts(it) }
        // A sign-in link that the app did not ask for leaves the admin token empty.
        assertEquals("", API.AMSAdminToken)
    }

    @Test
    fun aStorePickedAtTheFirstLaunchLastsAcrossARestart() {
        val client = API.AMS_CLIENT_ID to API.AMS_CLIENT_SECRET
        try {
            homeShowsPosts()
            homeShowsPosts()
            // the cached settings, current by the server's init check, with the multisite picker at the first launch
            val context = ApplicationProvider.getApplicationContext<Application>()
            val settings = JSONObject(PreferenceHelper.getPreference("settingsData", context))
            // Turns the multisite add-on on and marks the first connected store to be shown at
            // first launch.
            val multisite = settings.getJSONObject("billing").getJSONObject("subscription_add_ons").getJSONObject("multisite_support_feature").put("status", 1)
            multisite.getJSONObject("data").getJSONArray("multisite_connected_stores").getJSONObject(0).put("showOnFirstLaunch", 1)
            PreferenceHelper.savePreference(settings.toString(), "settingsData", context)
            APIData.getInstance().settingsData = null
            val main = Phone.launch { "Dortevan Travel" in Phone.texts(it) }
            // a tap on the store's row: the app starts again on its client, to home
            tapRow((main.findViewById<ViewGroup>(R.id.pagesView).getChildAt(1) as ViewGroup).getChildAt(0) as ViewRootForTest, "Dortevan Travel")
            // Up to 300 rounds; each advances the looper 100 ms and sleeps 10 ms of real time,
            // stopping at the first started intent. firstNotNullOf throws if none comes.
            val home = (1..300).firstNotNullOf { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10); shadowOf(context).nextStartedActivity }
            assertEquals(HomeActivity::class.java.name, home.component?.className)
            // a new process: the built-in client in memory and the master token to fetch again
            Phone.shutDown()
            // Puts back the built-in client in memory and clears the master token, as after a new
            // process, so only what was saved on disk can keep the picked store.
            API.AMS_CLIENT_ID = "dortevan-app"
            API.AMS_CLIENT_SECRET = "dortevan-app-secret"
            APIData.getInstance().saveMasterToken(context, "")
            APIData.getInstance().settingsData = null
            homeShowsPosts()
            assertEquals("dortevan-travel", API.AMS_CLIENT_ID)
        } finally {
            API.AMS_CLIENT_ID = client.first
            API.AMS_CLIENT_SECRET = client.second
        }
    }

    @Test
    fun offlineWithCachedSettingsOpensHome() {
        homeShowsPosts()
        // A server that was stopped gives a URL where nothing answers, while the settings cached
        // by the first start stay in preferences.
        API.BASE_URL = CmsServer(0).start().apply { stop() }.url()
        // the cached settings lead home; the posts come from the offline store or not at all
        Phone.launch { it is HomeActivity }
    }
}
