/*
 * Draws a round action button with an optional caption that can be fixed or movable by drag. Its
 * only state is the drag offset, remembered across recompositions. Each drag movement is added to
 * that offset, and the offset modifier moves the whole column, button and caption together. Taps
 * reach onClick through the clickable circle, separate from the drag handling on the column.
 */
package com.obvomex.baselibrary.floatingIcon

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.obvomex.baselibrary.utils.paragraphStyle
import kotlin.math.roundToInt

/**
 * A round floating button on [background] showing [image], or [icon] while [isLoading] or when
 * there is no image, with [title] under it when not empty. A [isDraggable] button can be moved
 * with the finger; a tap calls [onClick].
 */
@Composable
fun AMSFloatingComposeView(
    title: String,
    icon: Int,
    image: Int?,
    isDraggable: Boolean,
    isLoading: Boolean,
    background: Brush,
    onClick: () -> Unit
) {
    // The offset is kept in pixels and starts at zero, so the button first sits where its parent
    // places it. It is forgotten when the composable leaves the composition.
    var offset by remember { mutableStateOf(Offset.Zero) }
    val drag = if (isDraggable) {
        // Keyed on Unit, so the gesture coroutine starts once and is not restarted on
        // recomposition. Consuming each change keeps the drag from also reaching parents such as a
        // scrolling container.
        Modifier.pointerInput(Unit) {
            detectDragGestures { change, amount ->
                change.consume()
                offset += amount
            }
        }
    } else Modifier
    // The offset comes first, so the drag area moves with the button. A drag of 10.6px right and
    // 3.2px down places it at IntOffset(11, 3) after rounding. The lambda form reads the offset
    // during placement.
    Column(
        modifier = Modifier
            .offset { IntOffset(offset.x.roundToInt(), offset.y.roundToInt()) }
            .then(drag)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(background)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // The image is used only when not loading and one is given; otherwise the icon is
            // shown. An empty title gives no content description.
            Image(
                painter = painterResource(if (!isLoading && image != null) image else icon),
                contentDescription = title.ifEmpty { null },
                modifier = Modifier.size(30.dp)
            )
        }
        if (title.isNotEmpty()) {
            Text(text = title, style = paragraphStyle(11))
        }
    }
}
