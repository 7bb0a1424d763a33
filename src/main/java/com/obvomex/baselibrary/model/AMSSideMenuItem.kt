/*
 * A single side-menu entry: its name, image URL and two icon flags.
 */
package com.obvomex.baselibrary.model

class AMSSideMenuItem {
    var itemName: String? = null
    var itemImageUrl: String? = null
    var isFlatIcon: Boolean = false
    var isBlackIcon: Boolean = false
}
