package com.obvomex.baselibrary.bottomsheet

import androidx.compose.runtime.MutableState

// Writes the edited popup title back into its state holder.
internal class PopupTitleChange(
    private val titleText: MutableState<String>
) :
    (String) -> Unit {
    override fun invoke(text: String) {
        titleText.value = text
    }
}
