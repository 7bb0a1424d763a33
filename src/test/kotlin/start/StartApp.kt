package start

import android.graphics.Bitmap
import android.graphics.Canvas
import app.dortevan.android.network.API
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.cms.CmsServer
import java.io.File

/**
 * The app's start (README "Start"): the local CMS server on a free port, the app pointed at it
 * (`dortevan.cms.url`), MainActivity launched and run until the screen settles; writes target/start/screen.png
 * and target/start/texts.txt. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    companion object {
        private lateinit var server: CmsServer

        /** Before the app's classes load: the dev environment reads its URL once. */
        @BeforeClass @JvmStatic
        fun startServer() {
            server = CmsServer(0).start()
            System.setProperty("dortevan.cms.url", server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun start() {
        Phone.setUp()
        // settled: the same activity and texts for 6 s (the server answers in real time)
        var last = ""
        // last starts empty, so the first check always counts as a change and restarts the
        // six-second clock.
        var since = System.nanoTime()
        val activity = Phone.launch(java.time.Duration.ofSeconds(60)) {
            val now = it.javaClass.name + "\n" + Phone.texts(it)
            if (now != last) { last = now; since = System.nanoTime() }
            System.nanoTime() - since > 6_000_000_000
        }
        val out = File("target/start").apply { mkdirs() }
        // The first line is API.BASE_URL, then the settled activity's class name and its texts.
        File(out, "texts.txt").writeText("${API.BASE_URL}\n$last\n")
        // The activity's window comes first: it sizes the bitmap and is drawn first, so an open
        // dialog is painted over it from the top-left corner.
        val windows = listOfNotNull(activity.window.decorView, Phone.dialog()?.window?.decorView)
        val bitmap = Bitmap.createBitmap(windows[0].width, windows[0].height, Bitmap.Config.ARGB_8888)
        windows.forEach { it.draw(Canvas(bitmap)) }
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
