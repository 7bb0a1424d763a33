package renlezo

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.obvomex.baselibrary.utils.AMSFontUtils
import app.dortevan.android.R
import com.obvomex.baselibrary.utils.CommonUtils

/**
 * Utility class to integrate dynamic fonts with the base library
 */
object DynamicFontUtils {

    // Callback for when fonts are updated
    val fontUpdateListeners = mutableListOf<() -> Unit>()

    /**
     * Check if dynamic fonts are available
     *
     * Returns true if the heading or the paragraph font is not the default font
     * (DynamicFontManager always provides at least default fonts)
     */
    fun isDynamicFontAvailable(appContext: Context): Boolean {
        // The first call anywhere creates the manager and starts font initialization, so this can
        // return false until loading has finished.
        val manager = DynamicFontManager.getInstance(appContext)

        // Check whether we have actual downloaded fonts or just defaults
        val headingTypeface = manager.getHeadingTypeface()
        // Either loaded font is enough. If only the heading font is loaded, the result is still
        // true and the paragraph side falls back below.
        val hasActualFonts =
            !headingTypeface.equals(Typeface.DEFAULT) || !manager.getParagraphTypeface().equals(Typeface.DEFAULT)

        // The result is logged on every call; this runs on each updateBaseLibraryFonts pass.
        AppLogger.log("[DynamicFontManager] 🔍 Checking dynamic fonts availability: ${if (hasActualFonts) "✅ Available" else "ℹ️ Not available"}")
        return hasActualFonts
    }

    /**
     * Get a specific typeface for heading or paragraph fonts
     * @param appContext: Application context
     * @param isHeading: Whether to get heading or paragraph font
     * This always returns a Typeface (either dynamic or default)
     */
    fun getTypeface(appContext: Context, isHeading: Boolean): Typeface {
        val manager = DynamicFontManager.getInstance(appContext)
        // Always return a Typeface - either the dynamic one or default
        val typeface = if (isHeading) {
            manager.getHeadingTypeface()
        } else {
            manager.getParagraphTypeface()
        }

        val fontType = if (isHeading) "heading" else "paragraph"
        AppLogger.log("[DynamicFontManager] 🎨 Getting $fontType font: ${typeface.toString()}")
        return typeface
    }

    /**
     * Print current font status for debugging
     */
    fun printFontStatus(appContext: Context) {
        try {
            val manager = DynamicFontManager.getInstance(appContext)
            val hasFonts = manager.areFontsDownloaded()
            val headingTypeface = manager.getHeadingTypeface()
            val paragraphTypeface = manager.getParagraphTypeface()

            AppLogger.log("[DynamicFontManager] 🔍 === Dynamic Font Status ===")
            AppLogger.log("[DynamicFontManager]    Downloaded: $hasFonts")
            AppLogger.log("[DynamicFontManager]    Heading font: ${headingTypeface.toString()}")
            AppLogger.log("[DynamicFontManager]    Paragraph font: ${paragraphTypeface.toString()}")
            AppLogger.log("[DynamicFontManager]    =========================")
        } catch (e: Exception) {
            AppLogger.log("[DynamicFontManager] ❌ Error checking dynamic font status: ${e.message}")
        }
    }

    /**
     * Update base library fonts with dynamic fonts if available
     *
     * Checks if dynamic fonts are available and updates the base library's font system.
     * If no dynamic fonts are available, keeps the default fonts.
     */
    fun updateBaseLibraryFonts(appContext: Context) {
        AppLogger.log("[DynamicFontManager] 🔄 === updateBaseLibraryFonts called ===")

        // When neither font is loaded, the base library is left untouched and listeners are not
        // notified.
        if (isDynamicFontAvailable(appContext)) {
            AppLogger.log("[DynamicFontManager] 🔄 Updating base library fonts with dynamic fonts")

            val paragraphTypeface = getTypeface(appContext, false)
            val headingTypeface = getTypeface(appContext, true)
            
            // Convert TTF files to FontFamily instances
            val paragraphFontFamily: FontFamily? = try {
                // The FontFamily is built from the stored font file, not from the Typeface,
                // because a Compose Font is created from a file or resource. A missing file falls
                // back to bundled Roboto Regular.
                val paragraphFontFile = FontFileUtils.getParagraphFontFile(appContext)
                
                // The file can be absent while availability is true, for example when only the
                // heading font loaded.
                if (paragraphFontFile != null && paragraphFontFile.exists()) {
                    val fontFamily = FontFamily(
                        Font(paragraphFontFile, FontWeight.Normal, FontStyle.Normal)
                    )
                    CommonUtils.showLogs("[DynamicFontManager] ✅ Created FontFamily from actual dynamic font file")
                    CommonUtils.showLogs("[DynamicFontManager] 📝 Font file: ${paragraphFontFile.absolutePath}")
                    CommonUtils.showLogs("[DynamicFontManager] 🎨 FontFamily: $fontFamily")
                    fontFamily
                } else {
                    CommonUtils.showLogs("[DynamicFontManager] ⚠️ Font file not found - using fallback")
                    // Fallback to Roboto
                    FontFamily(
                        Font(R.font.roboto_regular, FontWeight.Normal, FontStyle.Normal)
                    )
                }
            } catch (e: Exception) {
                CommonUtils.showLogs("[DynamicFontManager] ❌ Error converting Typeface to FontFamily: ${e.message}")
                // Fallback to Roboto
                FontFamily(
                    Font(R.font.roboto_regular, FontWeight.Normal, FontStyle.Normal)
                )
            }
            
            // The heading family is registered as Bold and the paragraph family as Normal. Their
            // Roboto fallbacks use matching weights.
            val headingFontFamily: FontFamily? = try {
                val headingFontFile = FontFileUtils.getHeadingFontFile(appContext)
                
                if (headingFontFile != null && headingFontFile.exists()) {
                    val fontFamily = FontFamily(
                        Font(headingFontFile, FontWeight.Bold, FontStyle.Normal)
                    )
                    CommonUtils.showLogs("[DynamicFontManager] ✅ Created heading FontFamily from actual dynamic font file")
                    CommonUtils.showLogs("[DynamicFontManager] 📝 Font file: ${headingFontFile.absolutePath}")
                    CommonUtils.showLogs("[DynamicFontManager] 🎨 FontFamily: $fontFamily")
                    fontFamily
                } else {
                    CommonUtils.showLogs("[DynamicFontManager] ⚠️ Heading font file not found - using fallback")
                    // Fallback to Roboto
                    FontFamily(
                        Font(R.font.roboto_bold, FontWeight.Bold, FontStyle.Normal)
                    )
                }
            } catch (e: Exception) {
                CommonUtils.showLogs("[DynamicFontManager] ❌ Error converting heading Typeface to FontFamily: ${e.message}")
                // Fallback to Roboto
                FontFamily(
                    Font(R.font.roboto_bold, FontWeight.Bold, FontStyle.Normal)
                )
            }
            
            AppLogger.log("[DynamicFontManager] 📝 paragraphTypeface: ${paragraphTypeface.toString()}")
            AppLogger.log("[DynamicFontManager] 📝 headingTypeface: ${headingTypeface.toString()}")
            AppLogger.log("[DynamicFontManager] 📝 paragraphFontFamily: ${paragraphFontFamily?.toString() ?: "null"}")
            AppLogger.log("[DynamicFontManager] 📝 headingFontFamily: ${headingFontFamily?.toString() ?: "null"}")
            
            // Update with both Typeface and FontFamily versions
            if (paragraphFontFamily != null) {
                AppLogger.log("[DynamicFontManager] ✅ Successfully got both Typeface and FontFamily formats")
                                // This is the same singleton, read again to pass the current URLs
                                // along with the fonts.
                                val manager = DynamicFontManager.getInstance(appContext)
                val paragraphFontUrl = manager.paragraphUrl
                val headingFontUrl = manager.headingUrl
                
                AppLogger.log("[DynamicFontManager] 📝 paragraphFontUrl: ${paragraphFontUrl ?: "null"}")
                AppLogger.log("[DynamicFontManager] 📝 headingFontUrl: ${headingFontUrl ?: "null"}")
                
                // Typeface, FontFamily and URL are passed together so the base library receives
                // both formats in one update.
                AMSFontUtils.updateFontsWithBothFormats(
                    paragraphTypeface = paragraphTypeface,
                    headingTypeface = headingTypeface,
                    paragraphFontFamily = paragraphFontFamily,
                    headingFontFamily = headingFontFamily,
                    paragraphFontUrl = paragraphFontUrl,
                    headingFontUrl = headingFontUrl
                )
                AppLogger.log("[DynamicFontManager] ✅ Base library fonts updated with both formats and URLs")
            } else {
                AppLogger.log("[DynamicFontManager] ⚠️ Font conversion failed - using legacy method")
                AMSFontUtils.updateCurrentFontWithTypeface(paragraphTypeface)
            }

            // Print updated status
            printFontStatus(appContext)

            // Notify all listeners that fonts have been updated
            AppLogger.log("[DynamicFontManager] 🔔 Notifying ${fontUpdateListeners.size} font update listeners")
            // Each listener is guarded separately, so one that throws does not stop the rest. Both
            // callers shown run in the manager's IO scope, so listeners run off the main thread.
            fontUpdateListeners.forEach { listener ->
                try {
                    listener.invoke()
                } catch (e: Exception) {
                    AppLogger.log("[DynamicFontManager] ❌ Error in font update listener: ${e.message}")
                }
            }


        } else {
            AppLogger.log("[DynamicFontManager] ℹ️ No dynamic fonts available - keeping default fonts")
        }
    }
}
