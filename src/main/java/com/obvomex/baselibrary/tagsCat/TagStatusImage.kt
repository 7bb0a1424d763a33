/*
 * Renders one lazy-list item: a full-size box in the view's default background with a 180×100 dp
 * image centred in it. The image's resource id is read from the shared reference each time the
 * item composes. Vertical padding scales with screen height, and taps go to TagStatusImageClick
 * for the same view.
 */
package com.obvomex.baselibrary.tagsCat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.obvomex.baselibrary.utils.CommonUtils
import com.obvomex.baselibrary.utils.composeWith

import java.util.concurrent.atomic.AtomicReference

internal class TagStatusImage(
    private val view: AMSTagComposeView,
    private val imgId: AtomicReference<Int?>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) = composeWith(composer) {
        val configuration = LocalConfiguration.current
        val screenHeight = configuration.screenHeightDp
        // Remembered so recompositions reuse one source; with indication null, taps show no
        // ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // Integer division, so 801 dp gives 400.
        val halfHeight = screenHeight / 2
        CommonUtils.showLogsError("height - $halfHeight")
        // height = (screenHeight / 2) - 150, with a fixed fallback when that is negative
        val baseHeight = halfHeight - 150
        // Padding must not be negative, hence the fallback. At 800 dp: 400 − 150 = 250 top and 350
        // bottom; at 200 dp: 100 − 150 < 0, so 220 top and 320 bottom.
        val height = if (baseHeight < 0) 220 else baseHeight
        val finalHeight = height + 100

        Box(modifier = Modifier
            .background(view.defaultBackColor)
            .fillMaxWidth()
            .fillMaxHeight(), contentAlignment = Alignment.Center
        ) {
            // The reference must hold an id before this composes, or !! throws.
            Image(
                painter = painterResource(id = imgId.get()!!),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(0.dp, height.dp, 0.dp, finalHeight.dp)
                    .size(180.dp, 100.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = TagStatusImageClick(view)
                    ),
            )
        }
    }
}
