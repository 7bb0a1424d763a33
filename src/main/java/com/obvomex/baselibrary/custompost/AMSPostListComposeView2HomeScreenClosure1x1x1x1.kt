package com.obvomex.baselibrary.custompost

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AMSPostListComposeView2HomeScreenClosure1x1x1x1(
    private val view: AMSPostListComposeView2
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        Spacer(modifier = Modifier.padding(4.dp))
        view.ComponentRectangleLineLong()
    }
}
