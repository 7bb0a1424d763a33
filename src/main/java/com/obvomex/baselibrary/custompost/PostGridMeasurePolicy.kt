/*
 * Measures every child with the parent's constraints and sizes the layout to the full maximum
 * width and the tallest child's height, leaving placement of the children to PostGridPlacement.
 */
package com.obvomex.baselibrary.custompost

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object PostGridMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeables = measurables.map { measurable ->
            measurable.measure(constraints)
        }
        // Height of the tallest child; there must be at least one child
        val maxHeight = placeables.maxOf { it.height }
        // For children 120 and 90 px tall, the layout is maxWidth wide and 120 px high.
        return layout(
            constraints.maxWidth,
            maxHeight,
            placementBlock = PostGridPlacement(placeables)
        )
    }
}
