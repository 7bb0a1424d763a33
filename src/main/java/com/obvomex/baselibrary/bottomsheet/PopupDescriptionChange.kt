package com.obvomex.baselibrary.bottomsheet

import androidx.compose.runtime.MutableState

// Writes the edited popup description back into its state holder.
internal class PopupDescriptionChange(
    private val descText: MutableState<String>
) :
    (String) -> Unit {
    override fun invoke(text: String) {
        descText.value = text
    }
}
