package com.obvomex.baselibrary.bottomsheet

/**
 * A bottom-sheet listener whose positive answer carries an error code (0 when the sheet
 * was confirmed without one).
 */
interface CommonBottomSheetListener : BottomSheetDualButtonListener {
    fun onPositiveButtonClick(errorCode: Int)

    override fun onPositiveButtonClick() = onPositiveButtonClick(0)
}
