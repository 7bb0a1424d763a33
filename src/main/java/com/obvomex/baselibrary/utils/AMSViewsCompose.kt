package com.obvomex.baselibrary.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Runs [content] in the composition of [composer]: closure classes that receive their [Composer]
 * as a parameter call their composables through this.
 */
@Suppress("UNCHECKED_CAST")
internal fun composeWith(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, 0)

/** Text in the app's heading font. */
internal fun headingStyle(size: Int, color: Color = AMSThemeColorUtils.getMergeTextColor()) = TextStyle(
    color = color,
    fontSize = size.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = AMSFontUtils.getCurrentHeadingFont() ?: AMSFontUtils.getCurrentParagraphFont() ?: AMSFontUtils.OutfitFont,
)

/** Text in the app's paragraph font. */
internal fun paragraphStyle(size: Int, color: Color = AMSThemeColorUtils.getMergeTextColor()) = TextStyle(
    color = color,
    fontSize = size.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = AMSFontUtils.getCurrentParagraphFont() ?: AMSFontUtils.OutfitFont,
)

/**
 * A button of the library's views, in the app's button colours and shape unless [background] and
 * [textColor] are given.
 */
@Composable
internal fun AMSActionButton(
    text: String,
    modifier: Modifier = Modifier,
    background: Brush = AMSComposeViewUtils.getComposeBackgroundColor(AMSThemeColorUtils.getButtonBackColor(AMSColorUtils.buttonBackgroundColor)),
    textColor: Color = AMSThemeColorUtils.getButtonTextColor(AMSColorUtils.getButtonCustomTextColor()?.colorList?.firstOrNull()),
    onClick: () -> Unit
) {
    // clip comes before background and clickable, so the fill and the ripple stay inside the
    // button shape. padding comes after clickable, so the whole padded area takes taps. The
    // default colours are read at each call, so a theme change shows on the next composition.
    Text(
        text = text,
        style = headingStyle(15, textColor).copy(textAlign = TextAlign.Center),
        modifier = modifier
            .clip(AMSIconUtils.buttonShape)
            .background(background, AMSIconUtils.buttonShape)
            .clickable(onClick = onClick)
            .padding(vertical = 13.dp, horizontal = 16.dp)
    )
}
