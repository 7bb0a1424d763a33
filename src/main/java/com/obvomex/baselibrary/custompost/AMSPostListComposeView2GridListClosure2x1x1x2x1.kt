package com.obvomex.baselibrary.custompost

import androidx.compose.runtime.MutableState

/** Tap on the bookmark icon of a grid card: flips the card's bookmark mark. */
class AMSPostListComposeView2GridListClosure2x1x1x2x1(
    private val bookmarkStatus: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        bookmarkStatus.value = !bookmarkStatus.value
    }
}
