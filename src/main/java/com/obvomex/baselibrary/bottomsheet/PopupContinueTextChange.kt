package com.obvomex.baselibrary.bottomsheet

import androidx.compose.runtime.MutableState

// Writes the edited continue button text back into its state holder.
internal class PopupContinueTextChange(
    private val continueText: MutableState<String>
) :
    (String) -> Unit {
    override fun invoke(text: String) {
        continueText.value = text
    }
}
