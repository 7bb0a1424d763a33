package com.obvomex.baselibrary.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Shapes of the library's buttons; the app sets them from its settings. */
object AMSIconUtils {
    var buttonShape: Shape = RoundedCornerShape(6.dp)
}
