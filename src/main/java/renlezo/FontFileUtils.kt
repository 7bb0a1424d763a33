package renlezo

import android.content.Context
import java.io.File

/** The downloaded font files recorded in the font cache preferences (see [FontDownloadCoroutine]). */
object FontFileUtils {

    fun getParagraphFontFile(context: Context): File? = cachedFile(context, "paragraph_font")

    fun getHeadingFontFile(context: Context): File? = cachedFile(context, "heading_font")

    private fun cachedFile(context: Context, key: String): File? {
        val path = context.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE).getString(key, null)
        return path?.let { File(it) }?.takeIf { it.exists() }
    }
}
