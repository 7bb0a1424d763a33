package callbacks

import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetDualButtonListener

/** Buttons of a message sheet (an error popup): its button closes it; closing needs nothing more. */
class SheetActionListener(private val sheet: BottomSheetCommonFragment) : BottomSheetDualButtonListener {
    override fun onPositiveButtonClick() {
        if (sheet.isAdded) sheet.dismissAllowingStateLoss()
    }

    override fun onNegativeButtonClick() {}
}
