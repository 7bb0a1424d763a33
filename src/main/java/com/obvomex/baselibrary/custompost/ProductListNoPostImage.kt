/*
 * Composable lambda that fills its available space with a Box and centers a fixed-size placeholder
 * image from the resource given by AMSThemeColorUtils.getNoPost(), or skips its group when
 * allowed.
 */
package com.obvomex.baselibrary.custompost

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.composeWith

internal object ProductListNoPostImage : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, i: Int) {
        if (i and 0b1011 != 0b0010 || !composer!!.skipping) {
            // This branch dereferences composer with !!, so a null composer throws here even when
            // the masked flags differ from 0b0010.
            if (isTraceInProgress()) traceEventStart(1474961270, i, -1, "com.obvomex.baselibrary.custompost.ComposableSingletons\$AMSProductListComposeViewKt.lambda-2.<anonymous> (AMSProductListComposeView.kt:618)")
            // Centered "no post" placeholder image
            composeWith(composer!!) { Box(modifier = Modifier.fillMaxSize()) {
                // Sized to a fixed 218 by 119.8 dp and centered through the Box scope's align, so
                // the image keeps its size whatever space the Box gets.
                Image(
                    painter = painterResource(AMSThemeColorUtils.getNoPost()),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center).width(218.dp).height(119.8.dp)
                )
            } }
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
