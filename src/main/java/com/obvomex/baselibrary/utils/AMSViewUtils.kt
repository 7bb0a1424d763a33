package com.obvomex.baselibrary.utils

import android.os.SystemClock
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat

/**
 * View helpers of the AMS library: HTML text, image ratio and shape, click guard, shimmer.
 */
object AMSViewUtils {

    enum class LoginLayoutPosition { TOP, BOTTOM, CENTER }

    enum class SocialLoginIconType { CIRCLE, SQUARE, OVAL, RECTANGLE }

    /** Clicks closer together than this are dropped by [preventMultipleClicks]. */
    private const val CLICK_INTERVAL_MS = 1000L
    /**
     * Zero means no click yet, so the first click always goes through. This value is shared by
     * every caller of the object.
     */
    private var lastClickTime = 0L

    /** HTML to the text it shows (tags dropped, entities decoded, line breaks kept). */
    fun asHtmlString(html: String): String =
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

    /** HTML to one line of text: like [asHtmlString], with every run of white space made one space. */
    fun asHtmlString2(html: String): String =
        HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
            .replace('\u00A0', ' ')
            .replace(Regex("\\s+"), " ")
            .trim()

    /** The text of [input] without its tags and `&nbsp;` entities (other text left as it is). */
    fun removeHtmlTags(input: String): String = input.replace(Regex("<[^>]+>|&nbsp;"), "")

    /**
     * Width / height of a ratio setting such as "16:9" (also "16x9", "16/9" or a plain number like "1.5").
     * Anything unreadable, zero or negative gives 1 (square).
     */
    fun calcAspectRatio(ratio: String?): Float {
        // A trailing F or f is dropped, so "1.5f" reads as 1.5. A null setting gives 1 (square).
        val value = ratio?.trim()?.removeSuffix("F")?.removeSuffix("f") ?: return 1f
        // Any of the four separators splits the value: "16:9" gives two parts, "1.5" gives one.
        val parts = value.split(':', 'x', 'X', '/')
        val result = if (parts.size == 2) {
            val width = parts[0].trim().toFloatOrNull()
            val height = parts[1].trim().toFloatOrNull()
            // A zero height would give infinity, so it yields null and turns into 1 below.
            if (width != null && height != null && height != 0f) width / height else null
        } else {
            // Three or more parts, like "1:2:3", do not parse as a number and so give 1.
            value.toFloatOrNull()
        }
        // Example: "16:9" gives about 1.78, while "0:5" gives 0, which becomes 1.
        return if (result == null || result.isNaN() || result <= 0f) 1f else result
    }

    /**
     * The clip shape of an image setting: "soft_corner" rounds the corners, "circle" is a circle for a
     * square image and a pill otherwise, anything else ("sharp_corner") keeps the corners square.
     */
    fun imageShape(shape: String?, ratio: Float): Shape = when (shape) {
        "soft_corner" -> RoundedCornerShape(10.dp)
        "circle", "round" -> if (ratio == 1f) CircleShape else RoundedCornerShape(50)
        else -> RectangleShape
    }

    /** True when a click may go through: at most one click per [CLICK_INTERVAL_MS]. */
    fun preventMultipleClicks(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes. Example:
        // clicks at 5000 and 5600 ms let only the first through.
        if (lastClickTime != 0L && now - lastClickTime < CLICK_INTERVAL_MS) {
            return false
        }
        // Only clicks that go through restart the window, so dropped clicks do not extend it.
        lastClickTime = now
        return true
    }

    /**
     * A light band sweeping across the element while its content loads (a still band when the
     * shimmer effect is switched off, [AMSColorUtils.isShimmerEffect]).
     */
    @Composable
    fun Modifier.shimmerLoadingAnimation(): Modifier {
        val colors = listOf(
            Color.LightGray.copy(alpha = 0.6f),
            Color.LightGray.copy(alpha = 0.2f),
            Color.LightGray.copy(alpha = 0.6f)
        )
        // When the effect is off, the same three colours are drawn with no animation.
        if (!AMSColorUtils.isShimmerEffect()) {
            return background(brush = Brush.horizontalGradient(colors))
        }
        // translate runs from 0 to 1500 each cycle. The gradient spans from translate-500 to
        // translate, so the band starts left of x=0 and ends past x=1000.
        val bandWidth = 500f
        val transition = rememberInfiniteTransition(label = "shimmer")
        // A linear 1000 ms tween with Restart jumps back to the left edge after every sweep.
        val translate = transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f + bandWidth,
            animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
            label = "shimmer"
        )
        return background(
            brush = Brush.linearGradient(
                colors = colors,
                start = Offset(translate.value - bandWidth, 0f),
                end = Offset(translate.value, 270f)
            )
        )
    }
}
