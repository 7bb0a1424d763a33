package com.obvomex.baselibrary.bottomsheet

import androidx.compose.runtime.MutableState

// Writes the edited cancel button text back into its state holder.
internal class PopupCancelTextChange(
    private val cancelText: MutableState<String>
) :
    (String) -> Unit {
    override fun invoke(text: String) {
        cancelText.value = text
    }
}
