package com.obvomex.baselibrary.model

/**
 * One colour stop of a colour setting: hex code (#RRGGBB or #AARRGGBB), opacity 0..1 and
 * its place in a gradient (0..100).
 */
class AMSColorItem(
    var colorCode: String = "#000000",
    var opacity: Float = 1f,
    var percentage: Float = 0f
)
