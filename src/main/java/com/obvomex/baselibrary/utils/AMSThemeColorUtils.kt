package com.obvomex.baselibrary.utils

import androidx.compose.ui.graphics.Color
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel

/**
 * Theme colours and images of the library's views, for the light or dark colour mode
 * ([AMSColorUtils.colorMode]); colours from the app's settings win over them where given.
 */
object AMSThemeColorUtils {

    private val dark get() = AMSColorUtils.isDarkMode()

    private fun pick(light: Long, darkColor: Long): Color = Color(if (dark) darkColor else light)

    private val themeBlue = Color(0xFF3064F9)

    // Screens
    fun getDefaultBackgroundColor(): Color = pick(0xFFFFFFFF, 0xFF1A1A1A)

    fun getMergeTextColor(): Color = pick(0xFF1A1A1A, 0xFFFFFFFF)

    // Search
    fun getSearchDefaultBackColor(): Color = pick(0xFFFFFFFF, 0xFF1A1A1A)

    val searchTextColor: Color get() = pick(0xFF1A1A1A, 0xFFFFFFFF)
    val searchCloseImageColor: Color get() = pick(0xFFA1A1A1, 0xFFBFBFBF)
    val searchLeftImageColor: Color get() = pick(0xFFA1A1A1, 0xFFBFBFBF)

    // Bottom sheets
    fun getBottomSheetDefaultBackColor(): Color = pick(0xFFFFFFFF, 0xFF262626)

    fun getBottomSheetTitleColor(): Color = pick(0xFF1A1A1A, 0xFFFFFFFF)

    fun getBottomSheetTextColor(): Color = pick(0xFF5F6578, 0xFFBFBFBF)

    fun getBottomSheetButtonBorderColor(): Color = pick(0xFFE3E6EE, 0xFF4D4D4D)

    fun getBottomSheetCancelTextColor(): Color = pick(0xFF1A1A1A, 0xFFFFFFFF)

    // Buttons
    /** Text colour of a button: the setting's colour, else white. */
    fun getButtonTextColor(item: AMSColorItem?): Color =
        item?.let { AMSComposeViewUtils.getComposeColor(it) } ?: Color.White

    /** Background of a button: the setting when it has colours, else the theme blue. */
    fun getButtonBackColor(model: AMSColorModel?): AMSColorModel =
        if (model?.colorList.isNullOrEmpty()) AMSColorModel(listOf(AMSColorItem("#3064F9"))) else model!!

    /** A solid background from a hex colour ("#RRGGBB" or "#AARRGGBB"). */
    fun getFloatingBackColor(hex: String): AMSColorModel = AMSColorModel(listOf(AMSColorItem(hex)))

    // Post lists
    fun getPostTitleTextColor(): Color = pick(0xFF1A1A1A, 0xFFFFFFFF)

    fun getPostTitleTextGridColor(): Color = pick(0xFF1A1A1A, 0xFFFFFFFF)

    fun getPostAuthorTextColor(): Color = pick(0xFF6F6F6F, 0xFFBFBFBF)

    fun getPostAuthorBackColor(): Color = pick(0xFFF2F2F2, 0xFF333333)

    fun getPostDescTextColor(): Color = pick(0xFF5F6578, 0xFFBFBFBF)

    fun getPostDateTextColor(): Color = pick(0xFFA1A1A1, 0xFF8C8C8C)

    fun getPostBorderColor(): Color = pick(0xFFE3E6EE, 0xFF333333)

    fun getPostItemBackColor(): Color = pick(0xFFFFFFFF, 0xFF262626)

    fun getPostImageColor(): Color = pick(0xFFBCC1CE, 0xFF6F6F6F)

    // Side menu: the setting's first colour, else the theme's
    private fun firstColor(model: AMSColorModel?, fallback: Color): Color =
        model?.colorList?.firstOrNull()?.let { AMSComposeViewUtils.getComposeColor(it) } ?: fallback

    fun getPrimaryMenuTextColor(model: AMSColorModel?): Color = firstColor(model, pick(0xFF1A1A1A, 0xFFFFFFFF))

    fun getPrimaryMenuIconColor(model: AMSColorModel?): Color = firstColor(model, pick(0xFF1A1A1A, 0xFFFFFFFF))

    fun getPrimaryMenuBorderColor(model: AMSColorModel?): Color = firstColor(model, pick(0xFFE3E6EE, 0xFF333333))

    fun getPrimaryMenuTileBackColor(model: AMSColorModel?): AMSColorModel =
        if (model?.colorList.isNullOrEmpty()) AMSColorModel(listOf(AMSColorItem(if (dark) "#262626" else "#F9F9F9"))) else model!!

    /**
     * Whether a menu icon is tinted with the menu icon colour: flat (one-colour) icons always are,
     * black icons only in dark mode, where they would not show otherwise.
     */
    fun checkFlatTheme(isFlatIcon: Boolean, isBlackIcon: Boolean): Boolean = isFlatIcon || (isBlackIcon && dark)

    // Products
    private fun hexColor(hex: String, fallback: Color): Color =
        if (hex.isBlank()) fallback else AMSComposeViewUtils.getComposeColor(AMSColorItem(hex)).takeIf { it != Color.Transparent } ?: fallback

    fun getProductDiscBadgeColor(hex: String): Color = hexColor(hex, Color(0xFFFF4848))

    fun getProductDiscountTextColor(hex: String): Color = hexColor(hex, Color.White)

    fun getProductStockBackColor(inStock: Boolean): Color = if (inStock) Color(0xFFE6F7EE) else Color(0xFFFFECEC)

    fun getProductStockTextColor(inStock: Boolean): Color = if (inStock) Color(0xFF16A34A) else Color(0xFFFF4848)

    val productBackColor: Color get() = pick(0xFFF9F9F9, 0xFF1A1A1A)
    val productBorderColor: Color get() = pick(0xFFE3E6EE, 0xFF333333)
    val productItemBackColor: Color get() = pick(0xFFFFFFFF, 0xFF262626)
    val productDetailBorderColor: Color get() = pick(0xFFE3E6EE, 0xFF333333)
    val productAddCartColor: Color get() = themeBlue
    val productAddCartTextColor: Color get() = Color.White
    val productPricingTextColor: Color get() = pick(0xFFA1A1A1, 0xFF8C8C8C)
    val productPricingTextMainColor: Color get() = pick(0xFF1A1A1A, 0xFFFFFFFF)
    val productRatingTextColor: Color get() = pick(0xFF6F6F6F, 0xFFBFBFBF)
    val productTitleTextColor: Color get() = pick(0xFF1A1A1A, 0xFFFFFFFF)
    val productTitleTextGridColor: Color get() = pick(0xFF1A1A1A, 0xFFFFFFFF)

    // Images (drawable ids)
    fun getTimeOut(): Int = R.drawable.ams_img_timeout

    fun getNoInternet(): Int = R.drawable.ams_img_no_internet

    fun getNoPost(): Int = R.drawable.ams_img_no_post

    val placeHolderImage: Int get() = R.drawable.ic_placeholder
}
