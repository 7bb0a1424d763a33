package app.webview

import androidx.fragment.app.FragmentActivity
import app.dortevan.android.base.AppDatabase
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.ui.activities.HomeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Phone
import stubs.cms.CmsServer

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
    fun offlineWithoutSettingsShowsTheErrorScreen() {
        val closed = CmsServer(0).start().apply { stop() }
        API.BASE_URL = closed.url()
        Phone.launch { (it as FragmentActivity).supportFragmentManager.fragments.any { f -> f is EmptyFragment && f.isResumed } }
    }

    @Test
    fun offlineWithCachedSettingsOpensHome() {
        homeShowsPosts()
        API.BASE_URL = CmsServer(0).start().apply { stop() }.url()
        // the cached settings lead home; the posts come from the offline store or not at all
        Phone.launch { it is HomeActivity }
    }
}
