package com.obvomex.baselibrary.custompost

import androidx.compose.runtime.MutableState

/** Tap on the bookmark icon of a post (grid card or list row): flips its bookmark mark. */
class BookmarkToggle(
    private val bookmarkStatus: MutableState<Boolean>
) : () -> Unit {
    /**
     * Flips local state only; nothing is sent or saved.
     */
    override fun invoke() {
        bookmarkStatus.value = !bookmarkStatus.value
    }
}
