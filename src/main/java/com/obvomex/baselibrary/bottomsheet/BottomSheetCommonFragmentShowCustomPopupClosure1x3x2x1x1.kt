package com.obvomex.baselibrary.bottomsheet

import androidx.compose.runtime.MutableState

// Writes the edited cancel button text back into its state holder.
internal class BottomSheetCommonFragmentShowCustomPopupClosure1x3x2x1x1(
    private val cancelText: MutableState<String>
) :
    (String) -> Unit {
    override fun invoke(text: String) {
        cancelText.value = text
    }
}
