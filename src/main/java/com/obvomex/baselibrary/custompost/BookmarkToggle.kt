package com.obvomex.baselibrary.custompost

import androidx.compose.runtime.MutableState

class BookmarkToggle(
    private val bookmarkStatus: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        bookmarkStatus.value = !bookmarkStatus.value
    }
}
