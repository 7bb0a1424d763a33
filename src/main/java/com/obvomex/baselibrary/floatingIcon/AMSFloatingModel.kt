/*
 * Holds an optional background colour model for the floating button.
 */
package com.obvomex.baselibrary.floatingIcon

import com.obvomex.baselibrary.model.AMSColorModel

class AMSFloatingModel {
    var viewBackgroundColor: AMSColorModel? = null
}
