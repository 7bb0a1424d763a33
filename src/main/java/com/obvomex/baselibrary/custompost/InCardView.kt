package com.obvomex.baselibrary.custompost

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A card: [content] clipped to [shape], with a soft shadow when [enableShadow]. */
@Composable
fun InCardView(modifier: Modifier, shape: Shape, enableShadow: Boolean, content: @Composable () -> Unit) {
    Box(modifier = (if (enableShadow) Modifier.shadow(4.dp, shape) else Modifier).then(modifier).clip(shape)) {
        content()
    }
}
