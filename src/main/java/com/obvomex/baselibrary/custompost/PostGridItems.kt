package com.obvomex.baselibrary.custompost

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.paging.compose.LazyPagingItems

/** The cells of the grid: one [AMSPostListComposeView2.GridCard] card per loaded post. */
class PostGridItems(
    private val list: LazyPagingItems<AMSPostListValue>,
    private val view: AMSPostListComposeView2
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // list[index] is null for an item not yet loaded and is passed on as is. Reading it lets
        // paging fetch more.
        scope.items(list.itemCount) { index ->
            view.GridCard(list[index])
        }
    }
}
