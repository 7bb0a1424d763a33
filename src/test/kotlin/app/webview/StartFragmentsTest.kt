package app.webview

import app.dortevan.android.MainActivity
import app.dortevan.android.network.API
import app.dortevan.android.ui.activities.HomeActivity
import app.webview.ScreenTestSupport.shown
import app.webview.ScreenTestSupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.PreferenceHelper

/** The start in MainActivity: splash (master token, settings) -> launch screen -> home, or the error screen. */
@RunWith(RobolectricTestRunner::class)
class StartFragmentsTest {
    @Before
    fun reset() = ScreenTestSupport.reset()

    @Test
    fun splashLoadsTheSettingsAndTheLaunchScreenOpensHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var started: String? = null
        waitUntil("HomeActivity") {
            started = shadowOf(activity).nextStartedActivity?.component?.className ?: started
            started != null
        }
        assertEquals(HomeActivity::class.java.name, started)
        assertEquals("app-1", org.json.JSONObject(PreferenceHelper.getPreference("settingsData", activity)).optString("_id"))
    }

    @Test
    fun splashWithoutServerOpensTheErrorScreen() {
        API.BASE_URL = "http://127.0.0.1:9/"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("EmptyFragment") { activity.shown<EmptyFragment>() != null }
    }
}
