package start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.dortevan.android.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** What a plain phone has and Robolectric's device lacks, and Android's part in starting the app's activities. */
object Phone {
    /** The device's ANDROID_ID, and a Wi-Fi network with internet access (Robolectric's default network has no capabilities). */
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A fixed value, so anything derived from the device id is the same on every run.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5f0e1d2c3b4a5968")
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Replaces the capabilities of the existing default network rather than adding one.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // the user allowed notifications and location at an earlier start (the system's prompt has no stand-in)
        shadowOf(context as Application).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // frames at the display's pace as the clock moves: an endless animation cannot hold idle() in one instant
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Launches MainActivity as the launcher icon does (or [intent], as another app hands it over), then each activity
     * the app starts, running the main looper in time steps (the library's shimmer never lets it idle) until [done]
     * holds for the front activity.
     */
    fun launch(timeout: Duration = Duration.ofSeconds(30), intent: Intent? = null, done: (Activity) -> Boolean): Activity {
        // A null intent starts MainActivity as the launcher icon would.
        var front: Activity = started(Robolectric.buildActivity(MainActivity::class.java, intent))
        val end = System.nanoTime() + timeout.toNanos()
        while (!done(front)) {
            check(System.nanoTime() < end) { "the start did not get there in $timeout: ${screen(front)}" }
            // Moving the clock 100 ms runs timed work; the sleep lets background threads such as
            // network calls finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            // an activity of this app (no other app is installed here)
            val next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity ?: continue
            // An intent with no component names no activity of this app and is skipped.
            if (next.component == null) continue
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<out Activity>
            // The previous activity stays open and in running until shutDown.
            front = started(Robolectric.buildActivity(type, next))
        }
        return front
    }

    /**
     * Controllers in the order their activities started.
     */
    private val running = mutableListOf<ActivityController<*>>()

    private fun started(controller: ActivityController<out Activity>) = controller.setup().get().also { running += controller }

    /**
     * Closes the activities [launch] started and lets their last frames run: Compose's main dispatcher outlives a
     * test, and a frame it still waits for would keep it from running anything in the next one.
     */
    fun shutDown() {
        // Newest first, as the back stack unwinds.
        running.reversed().forEach { it.close() }
        running.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The activity, its resumed fragments and its texts. */
    fun screen(activity: Activity) = activity.javaClass.simpleName + " " +
        (activity as FragmentActivity).supportFragmentManager.fragments.filter { it.isResumed }.map { it.javaClass.simpleName } +
        "\n" + texts(activity)

    /**
     * Only a dialog still on screen counts.
     */
    fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * The texts on screen: shown TextViews and the Compose semantics texts, in view order. Compose's pending layout
     * runs first, as the frame a phone draws would run it (Robolectric draws no window).
     */
    fun texts(activity: Activity): String {
        val lines = mutableListOf<String>()
        fun semantics(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { lines += it.text }
            node.children.forEach(::semantics)
        }
        fun walk(view: View) {
            // A hidden view hides its whole subtree.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) lines += view.text.toString()
            // The unmerged tree keeps each text as its own line.
            if (view is ViewRootForTest) semantics(view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        // The activity's texts come first, then those of a showing dialog.
        listOfNotNull(activity.window.decorView, dialog()?.window?.decorView).forEach(::walk)
        return lines.joinToString("\n")
    }
}
