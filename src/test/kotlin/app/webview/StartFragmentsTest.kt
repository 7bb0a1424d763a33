package app.webview

import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.dortevan.android.MainActivity
import app.dortevan.android.R
import app.dortevan.android.base.AppDatabase
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.ui.activities.HomeActivity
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
        API.BASE_URL = server.url()
        // what an earlier test's app left in memory
        API.amsMasterToken = ""
        APIData.getInstance().settingsData = null
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    @After
    fun shutDown() = Phone.shutDown()

    private fun homeShowsPosts() = Phone.launch { it is HomeActivity && "Getting started with Kotlin" in Phone.texts(it) }

    @Test
    fun startOpensHomeWithTheSitesPosts() {
        homeShowsPosts()
    }

    @Test
    fun consentFormComesBeforeHomeAndAgreeingOpensIt() {
        homeShowsPosts()
        homeShowsPosts()
        // the cached settings, current by the server's init check, with the consent add-on on
        val context = ApplicationProvider.getApplicationContext<Application>()
        val settings = JSONObject(PreferenceHelper.getPreference("settingsData", context))
        settings.getJSONObject("billing").getJSONObject("subscription_add_ons")
            .put("consent_form_feature", JSONObject("""{"status":1,"data":{"form_bool":1}}"""))
        PreferenceHelper.savePreference(settings.toString(), "settingsData", context)
        APIData.getInstance().settingsData = null
        val main = Phone.launch { (it as FragmentActivity).supportFragmentManager.fragments.any { f -> f is ActivityExitFragment && f.isResumed } }
        main.findViewById<View>(R.id.btnAccept).performClick()
        var started: String? = null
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
        val closed = CmsServer(0).start().apply { stop() }
        API.BASE_URL = closed.url()
        Phone.launch { (it as FragmentActivity).supportFragmentManager.fragments.any { f -> f is EmptyFragment && f.isResumed } }
    }

    @Test
    fun aFirstStartWithNoNetworkShowsTheErrorScreenWhoseRetryReachesHome() {
        val manager = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)
        val wifi = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        val main = Phone.launch(Duration.ofSeconds(10)) { (it as FragmentActivity).supportFragmentManager.fragments.any { f -> f is EmptyFragment && f.isResumed } }
        shadowOf(manager).setActiveNetworkInfo(wifi)
        Phone.setUp()
        main.findViewById<View>(R.id.innerLayout).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity.component?.className)
        homeShowsPosts()
    }

    @Test
    fun offlineWithCachedSettingsOpensHome() {
        homeShowsPosts()
        API.BASE_URL = CmsServer(0).start().apply { stop() }.url()
        // the cached settings lead home; the posts come from the offline store or not at all
        Phone.launch { it is HomeActivity }
    }
}
