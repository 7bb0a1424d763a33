/*
 * Launches HomeActivity on the settings the local CMS server serves and checks which fragment the
 * home container shows as tabs change and back is pressed. A single server runs for the whole
 * class. Before each test, its master token and settings are fetched through ApiRepository and
 * stored as JSON in the "settingsData" preference. APIData's in-memory settings are then dropped
 * so the activity reads the new ones. Every launched scenario is closed after the test.
 */
package app.dortevan.android.ui.activities

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.dortevan.android.R
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.RemoteDataSource
import app.dortevan.android.network.Resource
import app.webview.PostBlogListFragment
import app.webview.TagsFragment
import com.google.gson.Gson
import com.obvomex.baselibrary.viewFragment.AMSViewFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.ApiRepository
import stubs.cms.CmsServer

/** The home screen built from the local CMS server's settings. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    companion object {
        private lateinit var server: CmsServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // Port 0 lets the server take any free port; url() then gives the value that
            // API.BASE_URL is set to.
            server = CmsServer(0).start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The settings as the splash keeps them: the server's JSON in the "settingsData" preference. */
    @Before
    fun storeServerSettings() {
        API.BASE_URL = server.url()
        // With no database and no network manager, offline caching stays off and both calls go
        // straight to the server.
        val repository = ApiRepository(RemoteDataSource().buildApi(ApiInterface::class.java), null, null)
        val settings = runBlocking {
            // The casts make the setup fail at once if the server does not answer with a token or
            // settings.
            val token = (repository.getMasterToken() as Resource.Success).value.access_token
            (repository.getSettings(token) as Resource.Success).value
        }
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putString("settingsData", Gson().toJson(settings)).commit()
        // Clearing the in-memory copy makes the next read parse the JSON just written.
        APIData.getInstance().settingsData = null
    }

    /** Closed after each test: an activity left open stays among AppCompat's delegates and the compose roots of later tests. */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun closeScenarios() = scenarios.forEach { it.close() }

    /**
     * onActivity runs on the main thread, so the fragment is handed out through a local variable.
     */
    private fun ActivityScenario<HomeActivity>.screen(): Any? {
        var top: Any? = null
        onActivity { top = it.findViewById<AMSViewFragment>(R.id.homeContainer).currentFragment }
        return top
    }

    @Test
    fun tabsComeFromTheSettingsAndBackOnATabAsksToLeave() {
        val scenario = ActivityScenario.launch(HomeActivity::class.java).also { scenarios += it }
        // Launching posts work to the main looper; idling it lets the default tab's fragment
        // attach before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // the bottom menu's default tab ("Home", a post list) opens first
        assertTrue(scenario.screen() is PostBlogListFragment)
        compose.onNodeWithText("Tags").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(scenario.screen() is TagsFragment)

        // Back on a top-level tab does not leave at once; it adds a fragment tagged EXIT_PROMPT.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        shadowOf(Looper.getMainLooper()).idle()
        scenario.onActivity { assertNotNull(it.supportFragmentManager.findFragmentByTag(HomeActivity.EXIT_PROMPT)) }
    }

    @Test
    fun aScreenOpenedOverATabGoesBackToIt() {
        val scenario = ActivityScenario.launch(HomeActivity::class.java).also { scenarios += it }
        shadowOf(Looper.getMainLooper()).idle()
        // The tab's fragment is kept so that after back the same instance can be compared.
        val tab = scenario.screen()
        scenario.onActivity { it.showSubFragment(TagsFragment()) }
        shadowOf(Looper.getMainLooper()).idle()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(tab, scenario.screen())
        // Back from a screen opened over a tab only removes that screen; no exit prompt is added.
        scenario.onActivity { assertEquals(null, it.supportFragmentManager.findFragmentByTag(HomeActivity.EXIT_PROMPT)) }
    }
}
