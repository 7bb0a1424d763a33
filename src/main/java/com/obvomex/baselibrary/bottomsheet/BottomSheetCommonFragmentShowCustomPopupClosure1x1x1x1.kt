package com.obvomex.baselibrary.bottomsheet

import androidx.compose.runtime.MutableState

// Writes the edited popup title back into its state holder.
internal class BottomSheetCommonFragmentShowCustomPopupClosure1x1x1x1(
    private val titleText: MutableState<String>
) :
    (String) -> Unit {
    override fun invoke(text: String) {
        titleText.value = text
    }
}
