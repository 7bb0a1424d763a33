package com.obvomex.baselibrary.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/** Turns the app's colour settings into Compose colours and brushes. */
object AMSComposeViewUtils {

    /**
     * The brush of a colour setting: nothing set is transparent, one colour is solid, several colours
     * are a linear gradient along the model's angle (stops at their percentages, or evenly spread).
     */
    fun getComposeBackgroundColor(model: AMSColorModel?): Brush {
        val items = model?.colorList.orEmpty()
        if (items.isEmpty()) return SolidColor(Color.Transparent)
        if (items.size == 1) return SolidColor(getComposeColor(items[0]))
        val spread = items.all { it.percentage == 0f }
        val stops = items.mapIndexed { index, item ->
            val position = if (spread) index / (items.size - 1f) else item.percentage / 100f
            position.coerceIn(0f, 1f) to getComposeColor(item)
        }.sortedBy { it.first }.toTypedArray()
        val radians = Math.toRadians(model!!.angle.toDouble())
        val dx = cos(radians).toFloat()
        val dy = sin(radians).toFloat()
        return if (abs(dx) >= abs(dy)) {
            Brush.linearGradient(*stops, start = Offset(if (dx < 0) Float.POSITIVE_INFINITY else 0f, 0f),
                end = Offset(if (dx < 0) 0f else Float.POSITIVE_INFINITY, 0f))
        } else {
            Brush.linearGradient(*stops, start = Offset(0f, if (dy < 0) Float.POSITIVE_INFINITY else 0f),
                end = Offset(0f, if (dy < 0) 0f else Float.POSITIVE_INFINITY))
        }
    }

    /** The colour of one item: its hex code ("#RGB", "#RRGGBB" or "#AARRGGBB") times its opacity. */
    fun getComposeColor(item: AMSColorItem): Color {
        val hex = item.colorCode.trim().removePrefix("#")
        val full = when (hex.length) {
            3 -> "FF" + hex.map { "$it$it" }.joinToString("")
            6 -> "FF$hex"
            8 -> hex
            else -> return Color.Transparent
        }
        val argb = full.toLongOrNull(16) ?: return Color.Transparent
        val color = Color(argb.toInt())
        return color.copy(alpha = color.alpha * item.opacity.coerceIn(0f, 1f))
    }
}
