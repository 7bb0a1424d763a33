package com.obvomex.baselibrary.custompost

import androidx.compose.ui.layout.Placeable

/** Places the grid (the only child) at the top left of its box. */
class PostGridPlacement(
    private val placeables: List<Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // Every child goes to 0,0, so several children would overlap. In right-to-left layouts
            // a narrower child lands at the right edge.
            placeables.forEach { it.placeRelative(0, 0) }
        }
    }
}
