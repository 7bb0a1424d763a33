package com.obvomex.baselibrary.bottomsheet

interface BottomSheetDualButtonListener {
    fun onPositiveButtonClick()

    fun onNegativeButtonClick()
}
