package com.obvomex.baselibrary.utils

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.obvomex.baselibrary.R

/**
 * Font utilities for AMS library
 */
object AMSFontUtils {

    /**
     * Default Outfit font family for the library
     */
    val OutfitFont = FontFamily(
        Font(
            R.font.outfit_regular,
            weight = FontWeight.Medium
        ),
        Font(
            R.font.outfit_bold,
            weight = FontWeight.Bold
        ),
    )

    // Current fonts, stored both as Typeface and as FontFamily
    private var _currentParagraphTypeface: android.graphics.Typeface? = null
    /**
     * The heading typeface and family are written only by updateFontsWithBothFormats and cleared
     * only by clearDynamicFonts.
     */
    private var _currentHeadingTypeface: android.graphics.Typeface? = null
    private var _currentParagraphFont: FontFamily? = null
    private var _currentHeadingFont: FontFamily? = null

    // Flag to track if we have dynamic fonts or should use defaults
    private var _hasDynamicFonts: Boolean = false
    /**
     * Reset dynamic fonts to default state
     */
    fun clearDynamicFonts() {
        // This resets every font and URL field to null. OutfitFont remains the fallback for the
        // CSS URL.
        CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] 🗑️ === Clearing dynamic fonts ===")

        // Reset typefaces to null
        _currentParagraphTypeface = null
        _currentHeadingTypeface = null

        // Reset font families to null
        _currentParagraphFont = null
        _currentHeadingFont = null

        // Clear font URLs
        _currentParagraphFontUrl = null
        _currentHeadingFontUrl = null

        // Set flag to false - we're back to default fonts
        _hasDynamicFonts = false

        CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] ✅ Dynamic fonts cleared - using default fonts")
    }

    
    /**
     * Get current paragraph FontFamily for text elements
     */
    fun getCurrentParagraphFont(): FontFamily? = _currentParagraphFont

    /**
     * Get current heading FontFamily for heading elements
     */
    fun getCurrentHeadingFont(): FontFamily? = _currentHeadingFont

    // The same values in property form, as most views read them
    val currentParagraphFont: FontFamily? @JvmName("currentParagraphFont") get() = _currentParagraphFont
    val currentHeadingFont: FontFamily? @JvmName("currentHeadingFont") get() = _currentHeadingFont
    val hasDynamicFonts: Boolean @JvmName("hasDynamicFonts") get() = _hasDynamicFonts
    
    /**
     * Get current paragraph Typeface
     */
    fun getCurrentParagraphTypeface(): android.graphics.Typeface? = _currentParagraphTypeface

    /**
     * Get current heading Typeface
     */
    fun getCurrentHeadingTypeface(): android.graphics.Typeface? = _currentHeadingTypeface
    
    /**
     * Update current paragraph font with a new FontFamily, falling back to OutfitFont
     * @param paragraphFontFamily The paragraph font family to use
     * @param headingFontFamily The heading font family (not applied)
     */
    fun updateCurrentFont(
        paragraphFontFamily: FontFamily? = null,
        headingFontFamily: FontFamily? = null
    ) {
        val oldFont = _currentParagraphFont
        // A null argument stores OutfitFont, so the paragraph font is never null after this call.
        // The flag and the heading font are not changed.
        _currentParagraphFont = paragraphFontFamily ?: OutfitFont
        // This is the same value that was just stored, kept for the log line.
        val newFont = paragraphFontFamily ?: OutfitFont
        CommonUtils.showLogs("[DynamicFontManager] 🔄 Font updated: $oldFont -> $newFont")
    }
    
    /**
     * Update current paragraph font with a new FontFamily
     * Also updates _hasDynamicFonts flag to track if we have dynamic fonts or should use defaults
     * @param paragraphFontFamily The paragraph font family
     * @param headingFontFamily The heading font family (not applied)
     */
    fun updateCurrentFontWithFontFamily(
        paragraphFontFamily: FontFamily? = null,
        headingFontFamily: FontFamily? = null
    ) {
        val oldFont = _currentParagraphFont
        
        // Store font family for paragraph if provided, otherwise clear the flag
        if (paragraphFontFamily != null) {
            _currentParagraphFont = paragraphFontFamily
            _hasDynamicFonts = true
            CommonUtils.showLogs("[DynamicFontManager] ✅ Dynamic fonts available - flag set to true")
            CommonUtils.showLogs("[DynamicFontManager] 📝 Paragraph FontFamily: $paragraphFontFamily")
        } else {
            // Only the flag is cleared. The previous paragraph family stays stored and is still
            // returned by the getters.
            _hasDynamicFonts = false
            CommonUtils.showLogs("[DynamicFontManager] ℹ️ No dynamic fonts - flag set to false")
        }
        
        val finalParagraphFont = _currentParagraphFont
        CommonUtils.showLogs("[DynamicFontManager] 🔄 Font updated: $oldFont -> $finalParagraphFont")
    }

    /**
     * Update the dynamic font flag from a Typeface; the typefaces themselves are not stored
     * If no typefaces provided, flag is set to false (using default fonts)
     * @param paragraphTypeface The paragraph typeface
     * @param headingTypeface The heading typeface (optional)
     */
    fun updateCurrentFontWithTypeface(
        paragraphTypeface: android.graphics.Typeface? = null,
        headingTypeface: android.graphics.Typeface? = null
    ) {
        val oldParagraphFont = _currentParagraphFont
        
        // Set flag to true if a typeface is provided, otherwise to false (use defaults)
        if (paragraphTypeface != null) {
            // Neither typeface is stored, so the flag can be true while both typeface getters
            // return null.
            _hasDynamicFonts = true
            CommonUtils.showLogs("[DynamicFontManager] ✅ Dynamic fonts available - flag set to true")
            CommonUtils.showLogs("[DynamicFontManager] 📝 Paragraph typeface: $paragraphTypeface")
        } else {
            // Existing fonts and URLs are left untouched, so only getCssFontUrl changes its
            // result.
            _hasDynamicFonts = false
            CommonUtils.showLogs("[DynamicFontManager] ℹ️ No dynamic fonts - flag set to false")
        }
        
        val finalParagraphFont = _currentParagraphFont
        CommonUtils.showLogs("[DynamicFontManager] 🔄 Font remains: $oldParagraphFont -> $finalParagraphFont")
    }

    /**
     * Update font URLs for web components
     */
    fun updateFontUrls(
        paragraphFontUrl: String? = null,
        headingFontUrl: String? = null
    ) {
        // This overwrites both URLs, including with null, and leaves the flag as it is.
        _currentParagraphFontUrl = paragraphFontUrl
        _currentHeadingFontUrl = headingFontUrl
        CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] 🔄 === Font URLs updated ===")
        CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] 📝 Paragraph Font URL: ${paragraphFontUrl ?: "null"}")
        CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] 📝 Heading Font URL: ${headingFontUrl ?: "null"}")
    }

    /**
     * Update fonts with both Typeface and FontFamily formats
     * Paragraph fonts are required; heading fonts are stored only if both formats are given
     */
    fun updateFontsWithBothFormats(
        paragraphTypeface: android.graphics.Typeface? = null,
        headingTypeface: android.graphics.Typeface? = null,
        paragraphFontFamily: FontFamily? = null,
        headingFontFamily: FontFamily? = null,
        paragraphFontUrl: String? = null,
        headingFontUrl: String? = null
    ) {
        CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] 🔄 === updateFontsWithBothFormats called ===")
        CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] 📝 paragraphTypeface: ${paragraphTypeface?.toString() ?: "null"}")
        CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] 📝 headingTypeface: ${headingTypeface?.toString() ?: "null"}")
        CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] 📝 paragraphFontFamily: ${paragraphFontFamily?.toString() ?: "null"}")
        CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] 📝 headingFontFamily: ${headingFontFamily?.toString() ?: "null"}")
        
        val oldParagraphTypeface = _currentParagraphTypeface
        val oldParagraphFont = _currentParagraphFont
        
        // Store both formats for paragraph fonts
        if (paragraphTypeface != null && paragraphFontFamily != null) {
            _currentParagraphTypeface = paragraphTypeface
            _currentParagraphFont = paragraphFontFamily
            
            // Store font URLs
            _currentParagraphFontUrl = paragraphFontUrl
            _currentHeadingFontUrl = headingFontUrl
            
            // Also store heading fonts (if provided)
            if (headingTypeface != null && headingFontFamily != null) {
                _currentHeadingTypeface = headingTypeface
                _currentHeadingFont = headingFontFamily
                CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] ✅ Heading fonts also stored")
            }
            
            // The flag turns true even when no heading font was supplied.
            _hasDynamicFonts = true
            CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] ✅ Dynamic fonts available - both formats stored")
            CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] 📝 Paragraph Typeface: $paragraphTypeface")
            CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] 📝 Paragraph FontFamily: $paragraphFontFamily")
            CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] 📝 Paragraph Font URL: ${paragraphFontUrl ?: "null"}")
            CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] 📝 Heading Font URL: ${headingFontUrl ?: "null"}")
        } else {
            _hasDynamicFonts = false
            CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] ℹ️ No dynamic fonts - flag set to false")
        }
        
        val finalParagraphTypeface = _currentParagraphTypeface
        val finalParagraphFont = _currentParagraphFont
        CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] 🔄 Typeface updated: $oldParagraphTypeface -> $finalParagraphTypeface")
        CommonUtils.showLogs("[DynamicFontManager] [AMSFontUtils] 🔄 FontFamily updated: $oldParagraphFont -> $finalParagraphFont")
    }

    /**
     * Font family for the bottom screen, taken from the paragraph font at initialization
     */
    val bottomScreenFont = _currentParagraphFont

    var bottomTextSize: Float = 12f
    /**
     * This holds a font resource id, not a Typeface.
     */
    var bottomTextInterface: Int = R.font.outfit_regular

    /**
     * Compose font family for profile screen
     */
    val profileScreenFont = _currentParagraphFont

    /**
     * Compose font family for review screen
     */
    val reviewScreenFont = _currentParagraphFont
    
    /**
     * Whether dynamic fonts are currently set
     */
    fun getHasDynamicFonts(): Boolean = _hasDynamicFonts

    // Current font URLs for web components
    private var _currentParagraphFontUrl: String? = null
    /**
     * Object initialization runs in declaration order, so these are set to null after the
     * screen-font vals above. Nothing reads them during initialization.
     */
    private var _currentHeadingFontUrl: String? = null
    
    /**
     * Get current paragraph font URL for HTML/CSS elements
     */
    fun getCurrentParagraphFontUrl(): String? = _currentParagraphFontUrl

    /**
     * Get current heading font URL for HTML/CSS elements
     */
    fun getCurrentHeadingFontUrl(): String? = _currentHeadingFontUrl
    
    /**
     * Get CSS font URL
     * Returns dynamic font if available, otherwise returns Outfit font
     * @param isHeading Whether this is for heading elements (uses heading font) or paragraph elements
     */
    fun getCssFontUrl(isHeading: Boolean = false): String {
        // Check if we have dynamic fonts and valid font URLs
        if (AMSFontUtils.getHasDynamicFonts()) {
            // A null heading URL falls back to the bundled Outfit file, not to the paragraph URL.
            val dynamicFontUrl = if (isHeading) {
                getCurrentHeadingFontUrl()
            } else {
                getCurrentParagraphFontUrl()
            }
            
            // URLs are used only while the flag is true. URLs set through updateFontUrls stay
            // unused until one of the update methods sets the flag.
            if (dynamicFontUrl != null) {
                return dynamicFontUrl
            }
        }
        
        // Fallback to Outfit font (default)
        val fallbackFont = "file:///android_asset/outfit_regular.ttf"
        // This is the standard WebView path for files under the app's assets folder, so the font
        // must ship there.
        return fallbackFont
    }
}
