package app.webview

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.dortevan.android.base.AppDatabase
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import org.robolectric.Shadows.shadowOf
import stubs.cms.CmsServer
import java.time.Duration

/** The screen tests' local CMS server (one for the run) and waits on the main looper while it answers. */
object ScreenTestSupport {
    val server: CmsServer by lazy { CmsServer(0).start() }

    /** Points the app at the server and forgets the settings and database a previous test left in memory. */
    fun reset() {
        // a device has an ANDROID_ID; Robolectric's has none until one is set
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "5f0e1d2c3b4a5968")
        API.BASE_URL = server.url()
        API.amsMasterToken = ""
        APIData.getInstance().settingsData = null
        AppDatabase.instance?.close()
        AppDatabase.instance = null
    }

    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isResumed }
}
