package com.obvomex.baselibrary.model

/**
 * A colour setting of the app: one item is a solid colour, several items a gradient
 * drawn at [angle] degrees (0 = left to right, 90 = top to bottom).
 */
class AMSColorModel(
    var colorList: List<AMSColorItem>? = null,
    var angle: Float = 0f
)
