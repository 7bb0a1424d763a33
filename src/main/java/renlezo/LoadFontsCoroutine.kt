package renlezo

import android.graphics.Typeface
import java.io.File

/** Loads the downloaded font files into the manager's typeface cache; a missing or broken file is left out. */
class LoadFontsCoroutine(private val manager: DynamicFontManager) {

    suspend fun run() {
        load("heading_font", manager.getHeadingFontPath())
        load("paragraph_font", manager.getParagraphFontPath())
    }

    private fun load(key: String, path: String?) {
        if (path == null) {
            manager.typefaces.remove(key)
            return
        }
        try {
            manager.typefaces[key] = Typeface.createFromFile(File(path))
            AppLogger.log("[DynamicFontManager] ✅ Loaded $key from $path")
        } catch (e: Exception) {
            manager.typefaces.remove(key)
            AppLogger.log("[DynamicFontManager] ❌ Could not load $key: ${e.message}")
        }
    }
}
