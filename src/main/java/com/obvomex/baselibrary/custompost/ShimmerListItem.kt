/*
 * List item content shown while posts load, rendering the view's shimmer row through composeWith,
 * so every placeholder row is the same whatever its index.
 */
package com.obvomex.baselibrary.custompost

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.obvomex.baselibrary.utils.composeWith

class ShimmerListItem(
    private val view: AMSPostListComposeView2
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) = composeWith(composer) {
        view.ShimmerListRow()
    }
}
