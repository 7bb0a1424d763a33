/*
 * Category screen look: a layout type, nullable background and overlay colours, and a text colour
 * that is never null.
 */
package com.obvomex.baselibrary.tagsCat

import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel

class AMSCategoryValue {
    /** 0 = paged list, 1 = list with image overlay, 2 = chips */
    var uiType: Int = 0
    var backgroundColor: AMSColorModel? = null
    var textColor: AMSColorItem = AMSColorItem()
    var imageOverlayColor: AMSColorModel? = null
}
