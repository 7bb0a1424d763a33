package com.obvomex.baselibrary.custompost

import androidx.compose.runtime.MutableState

class AMSPostListComposeView2CreateListViewClosure1x1x1x2x1x2x1x1(
    private val bookmarkStatus: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        bookmarkStatus.value = !bookmarkStatus.value
    }
}
