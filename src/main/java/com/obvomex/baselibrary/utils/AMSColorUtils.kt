package com.obvomex.baselibrary.utils

import android.content.res.Resources
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel

/**
 * App-wide look state of the AMS library. The app sets it from its settings; until then the
 * library draws with these plain defaults.
 */
object AMSColorUtils {

    enum class ColorMode { LIGHT, DARK }

    var colorMode: ColorMode = ColorMode.LIGHT
        private set

    private var rtl = false
    private var offlineMode = false
    private var shimmerEffect = true
    private var titleHeight: Float? = null

    /** Background of the library's buttons (solid or gradient). */
    var buttonBackgroundColor: AMSColorModel? = AMSColorModel(listOf(AMSColorItem("#3064F9")))

    private var buttonCustomTextColor: AMSColorModel? = AMSColorModel(listOf(AMSColorItem("#FFFFFF")))

    fun updateColorMode(mode: ColorMode) {
        colorMode = mode
    }

    fun isDarkMode(): Boolean = colorMode == ColorMode.DARK

    fun isRTL(): Boolean = rtl

    fun setRTL(isRtl: Boolean) {
        rtl = isRtl
    }

    fun isOfflineModeEnabled(): Boolean = offlineMode

    fun setOfflineModeEnabled(enabled: Boolean) {
        offlineMode = enabled
    }

    fun isShimmerEffect(): Boolean = shimmerEffect

    fun setShimmerEffect(enabled: Boolean) {
        shimmerEffect = enabled
    }

    /** Height of the title bar in pixels (56 dp unless the app sets another). */
    fun getTitleHeight(): Float = titleHeight ?: (56f * Resources.getSystem().displayMetrics.density)

    fun setTitleHeight(heightPx: Float) {
        titleHeight = heightPx
    }

    fun getButtonCustomTextColor(): AMSColorModel? = buttonCustomTextColor

    fun setButtonCustomTextColor(color: AMSColorModel?) {
        buttonCustomTextColor = color
    }
}
