package com.obvomex.baselibrary.custompost

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class AMSPostListComposeView2HomeScreenClosure1x1x2x1(
    private val view: AMSPostListComposeView2
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        view.CreateListView()
    }
}
