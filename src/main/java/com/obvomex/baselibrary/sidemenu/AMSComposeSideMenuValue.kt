/*
 * Side menu styling options, kept as primary and secondary pairs: colours and shapes start null,
 * the show-icon and show-text flags start true, and haptics start off.
 */
package com.obvomex.baselibrary.sidemenu

import com.obvomex.baselibrary.model.AMSColorModel

class AMSComposeSideMenuValue {
    var imageShapePrimary: String? = null
    var imageShapeSecondary: String? = null
    var textColorPrimary: AMSColorModel? = null
    var textColorSecondary: AMSColorModel? = null
    var iconColorPrimary: AMSColorModel? = null
    var iconColorSecondary: AMSColorModel? = null
    var iconBorderColorPrimary: AMSColorModel? = null
    var iconBorderColorSecondary: AMSColorModel? = null
    var iconBackgroundPrimary: AMSColorModel? = null
    var iconBackgroundSecondary: AMSColorModel? = null
    /**
     * These four flags are nullable even though they default to true, so null is a third state
     * that readers must handle apart from false.
     */
    var isPrimaryShowIconsEnabled: Boolean? = true
    var isSecondaryShowIconsEnabled: Boolean? = true
    var isPrimaryShowTextEnabled: Boolean? = true
    var isSecondaryShowTextEnabled: Boolean? = true
    var columnsPrimary: Int? = null
    var columnsSecondary: Int? = null
    var enableHaptics: Boolean = false
}
