/*
 * Grid item content shown while posts load: a padded spacer followed by the view's shimmer card,
 * emitted through composeWith with the supplied composer.
 */
package com.obvomex.baselibrary.custompost

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import com.obvomex.baselibrary.utils.composeWith
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ShimmerGridItem(
    private val view: AMSPostListComposeView2
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) = composeWith(composer) {
        // With no size of its own, this spacer's footprint comes only from the 4dp padding on each
        // side, about 8dp square before the card.
        Spacer(modifier = Modifier.padding(4.dp))
        view.ShimmerGridCard()
    }
}
