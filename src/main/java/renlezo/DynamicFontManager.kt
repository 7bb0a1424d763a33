package renlezo

import android.content.Context
import android.graphics.Typeface
import app.webview.FontSetupCallback
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * Dynamic Font Manager - Handles downloading, caching, and loading
 * of client-provided TTF fonts
 */
class DynamicFontManager(val appContext: Context) {

    // Store fonts in memory for fast access
    internal val typefaces = mutableMapOf<String, Typeface>()
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so a later setFontUrls can
     * still start its own download. The scope is never cancelled; it lives as long as the
     * singleton.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val httpClient = OkHttpClient()

    // Client-provided font URLs (can be set dynamically)
    var headingUrl: String? = null
        /**
         * Only setFontUrls and clearAllFonts change the URLs, so every change passes through the
         * changed-URL check.
         */
        private set
    var paragraphUrl: String? = null
        private set

    /**
     * Check if fonts are already downloaded (cache keys exist)
     */
    fun areFontsDownloaded(): Boolean {
        // This checks only that both stored paths point to existing files. It does not compare the
        // stored URLs, so a stale font still counts as downloaded. If either file is missing, the
        // result is false.
        val sharedPref = appContext.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE)
        val headingPath = sharedPref.getString("heading_font", null)
        val paragraphPath = sharedPref.getString("paragraph_font", null)
        
        val headingExists = headingPath != null && File(headingPath).exists()
        val paragraphExists = paragraphPath != null && File(paragraphPath).exists()
        
        return headingExists && paragraphExists
    }

    /**
     * Download fonts if they're not already cached or URLs have changed
     */
    internal suspend fun downloadFontsIfNeeded() {
        AppLogger.log("[DynamicFontManager] 📥 === Checking Font Download Status ===")
        
        val fontsDir = File(appContext.filesDir, "dynamic_fonts")
        // The directory is re-created on every call because clearAllFonts deletes it recursively.
        fontsDir.mkdirs()
        
        AppLogger.log("[DynamicFontManager] 📁 Fonts directory: ${fontsDir.absolutePath}")

        // Download heading font if URL is provided and not already cached
        headingUrl?.let { url ->
            AppLogger.log("[DynamicFontManager] 🔍 Checking heading font: $url")
            // A URL that differs from the stored one forces a new download even when the file
            // exists. The fixed file name means the new font overwrites the old one.
            if (!isFontCached("heading_font", url)) {
                AppLogger.log("[DynamicFontManager] ⬇️ Heading font not downloaded - starting download")
                val headingFile = File(fontsDir, "heading_font.ttf")
                downloadFont(url, headingFile, "heading_font")
            } else {
                AppLogger.log("[DynamicFontManager] ✅ Heading font already downloaded")
            }
        } ?: AppLogger.log("[DynamicFontManager] ℹ️ No heading font URL provided")

        // Download paragraph font if URL is provided and not already cached
        paragraphUrl?.let { url ->
            AppLogger.log("[DynamicFontManager] 🔍 Checking paragraph font: $url")
            if (!isFontCached("paragraph_font", url)) {
                AppLogger.log("[DynamicFontManager] ⬇️ Paragraph font not downloaded - starting download")
                val paragraphFile = File(fontsDir, "paragraph_font.ttf")
                downloadFont(url, paragraphFile, "paragraph_font")
            } else {
                AppLogger.log("[DynamicFontManager] ✅ Paragraph font already downloaded")
            }
        } ?: AppLogger.log("[DynamicFontManager] ℹ️ No paragraph font URL provided")
    }

    /**
     * Download a font from URL and cache it
     * Only called in the function downloadFontsIfNeeded
     */
    private suspend fun downloadFont(url: String, targetFile: File, fontName: String) {
        AppLogger.log("[DynamicFontManager] ⬇️ === Downloading Font: $fontName ===")
        AppLogger.log("[DynamicFontManager]    URL: $url")
        AppLogger.log("[DynamicFontManager]    Target file: ${targetFile.absolutePath}")

        // Errors are logged and swallowed so that a failed heading download does not stop the
        // paragraph download, and callers continue to loading. Whatever file and preference state
        // the failed download left stays as it is.
        try {
            withContext(Dispatchers.IO) {
                FontDownloadCoroutine(url, this@DynamicFontManager, targetFile, fontName).download()
            }
        } catch (e: Exception) {
            AppLogger.log("[DynamicFontManager] ❌ Error downloading font: $fontName: ${e.message}")
        }
    }

    /**
     * Get heading font Typeface from cache, or Typeface.DEFAULT if it is not loaded
     */
    fun getHeadingTypeface (): Typeface  {
        // An unloaded font yields Typeface.DEFAULT, never null.
        // DynamicFontUtils.isDynamicFontAvailable relies on this when it compares against DEFAULT.
        val font = typefaces["heading_font"] ?: Typeface.DEFAULT
        AppLogger.log("[DynamicFontManager] 🔤 Getting heading font: $font")
        return font
    }
    
    /**
     * Get heading font file path from cache (for actual font loading)
     */
    fun getHeadingFontPath(): String? {
        return try {
            val sharedPref = appContext.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE)
            val fontPath = sharedPref.getString("heading_font", null)
            if (fontPath != null && File(fontPath).exists()) {
                AppLogger.log("[DynamicFontManager] 📁 Heading font file found: $fontPath")
                fontPath
            } else {
                AppLogger.log("[DynamicFontManager] ⚠️ Heading font file not found")
                null
            }
        } catch (e: Exception) {
            AppLogger.log("[DynamicFontManager] ❌ Error getting heading font file path: ${e.message}")
            null
        }
    }

    /**
     * Get paragraph font Typeface from cache, or Typeface.DEFAULT if it is not loaded
     */
    fun getParagraphTypeface(): Typeface {
        val font = typefaces["paragraph_font"] ?: Typeface.DEFAULT
        AppLogger.log("[DynamicFontManager] 🔤 Getting paragraph font: $font")
        return font
    }
    
    /**
     * Get paragraph font file path from cache (for actual font loading)
     */
    fun getParagraphFontPath(): String? {
        return try {
            val sharedPref = appContext.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE)
            val fontPath = sharedPref.getString("paragraph_font", null)
            if (fontPath != null && File(fontPath).exists()) {
                AppLogger.log("[DynamicFontManager] 📁 Paragraph font file found: $fontPath")
                fontPath
            } else {
                AppLogger.log("[DynamicFontManager] ⚠️ Paragraph font file not found")
                null
            }
        } catch (e: Exception) {
            AppLogger.log("[DynamicFontManager] ❌ Error getting paragraph font file path: ${e.message}")
            null
        }
    }

    /**
     * Check if font is already cached
     */
    private fun isFontCached(key: String, url: String): Boolean {
        val sharedPref = appContext.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE)
        val cachedUrl = sharedPref.getString("${key}_url", null)
        val fontPath = sharedPref.getString(key, null)
        
        // The font counts as cached only when all three hold: the same URL was stored, a path was
        // stored, and that file still exists.
        val isCached = cachedUrl == url && fontPath != null && File(fontPath).exists()
        
        return isCached
    }

    /**
     * Log final font status after initialization
     */
    internal fun logFontStatus() {
        AppLogger.log("[DynamicFontManager] 📊 === Final Font Status ===")
        
        val hasHeading = typefaces.containsKey("heading_font")
        val hasParagraph = typefaces.containsKey("paragraph_font")
        
        if(hasHeading) {
            AppLogger.log("[DynamicFontManager] ✅ Heading font available: ${typefaces["heading_font"]?.toString()}")
        } else {
            AppLogger.log("[DynamicFontManager] ℹ️ Heading font not available - using default")
        }
        
        if(hasParagraph) {
            AppLogger.log("[DynamicFontManager] ✅ Paragraph font available: ${typefaces["paragraph_font"]?.toString()}")
        } else {
            AppLogger.log("[DynamicFontManager] ℹ️ Paragraph font not available - using default")
        }
        
        if (!hasHeading && !hasParagraph) {
            AppLogger.log("[DynamicFontManager] ℹ️ No dynamic fonts available - using default fonts")
        } else {
            AppLogger.log("[DynamicFontManager] 🎉 Dynamic fonts are available and ready to use!")
        }
    }

    /**
     * Set font URLs and download fonts if they have changed
     */
    fun setFontUrls(newHeadingUrl: String?, newParagraphUrl: String?, callback: FontSetupCallback) {
        AppLogger.log("[DynamicFontManager] 🔗 === Setting Font URLs ===")
        AppLogger.log("[DynamicFontManager]    Previous heading URL: ${headingUrl ?: "null"}")
        AppLogger.log("[DynamicFontManager]    New heading URL: ${newHeadingUrl ?: "null"}")
        AppLogger.log("[DynamicFontManager]    Previous paragraph URL: ${paragraphUrl ?: "null"}")
        AppLogger.log("[DynamicFontManager]    New paragraph URL: ${newParagraphUrl ?: "null"}")
        
        // This is computed before the fields are overwritten. Two nulls equal two nulls, so
        // clearing already-null URLs counts as unchanged.
        val urlsChanged = headingUrl != newHeadingUrl || paragraphUrl != newParagraphUrl
        
        // Update URLs
        headingUrl = newHeadingUrl
        paragraphUrl = newParagraphUrl
        
        // If URLs have changed, trigger download
        if (urlsChanged) {
            AppLogger.log("[DynamicFontManager] 🔄 Font URLs changed - triggering download")
            // Here the callback runs on an IO thread after loading and the base library update
            // finish. In the unchanged branch it runs at once on the caller's thread.
            scope.launch {
                downloadFontsIfNeeded()
                withContext(Dispatchers.IO) {
                    LoadFontsCoroutine(this@DynamicFontManager).run()
                }
                logFontStatus()
                // Notify the base library to update fonts with new dynamic fonts
                DynamicFontUtils.updateBaseLibraryFonts(appContext)
                callback.invoke()
            }
        } else {
            AppLogger.log("[DynamicFontManager] ℹ️ Font URLs unchanged - no download needed")
            callback.invoke()
        }
    }

    /** Forgets the fonts of the current app (on a switch to another app): cache, files and URLs. */
    fun clearAllFonts() {
        // After this the getters return Typeface.DEFAULT, and since both URLs are null, any later
        // non-null URL in setFontUrls counts as a change. apply() writes the preferences to disk
        // asynchronously.
        typefaces.clear()
        headingUrl = null
        paragraphUrl = null
        appContext.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE).edit().clear().apply()
        File(appContext.filesDir, "dynamic_fonts").deleteRecursively()
    }

    companion object {
        /**
         * Volatile lets the unsynchronized first read in getInstance see a fully published
         * instance.
         */
        @Volatile
        private var instance: DynamicFontManager? = null

        /**
         * Get or create DynamicFontManager instance
         *
         * Creates the instance and starts loading fonts in a coroutine.
         */
        fun getInstance(context: Context): DynamicFontManager {
            // The second check inside the lock ensures only one manager is built and
            // InitFontsCoroutine is launched once. Only the application context is kept, so no
            // Activity is held by the singleton.
            return instance ?: synchronized(this) {
                instance ?: DynamicFontManager(context.applicationContext).also { newInstance ->
                    instance = newInstance
                    newInstance.scope.launch {
                        InitFontsCoroutine(newInstance).run()
                    }
                }
            }
        }
    }
}
