package com.obvomex.baselibrary.bottomsheet

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class BottomSheetModel {
    var dialogTitle: String? = null
    var dialogDescription: String? = null
    var positiveButtonText: String? = null
    var negativeButtonText: String? = null
    var showCrossButton: Boolean = false
    var cancellableOnTouchOutside: Boolean = true
}
