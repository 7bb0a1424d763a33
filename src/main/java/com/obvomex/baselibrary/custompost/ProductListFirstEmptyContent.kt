/*
 * Composable lambda that emits no UI, so calling it contributes nothing to the layout.
 */
package com.obvomex.baselibrary.custompost

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ProductListFirstEmptyContent : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, i: Int) {
        // Short-circuit order matters: composer is only dereferenced, and so must be non-null,
        // when the masked flags equal 0b0010.
        if (i and 0b1011 != 0b0010 || !composer!!.skipping) {
            if (isTraceInProgress()) traceEventStart(-1104163751, i, -1, "com.obvomex.baselibrary.custompost.ComposableSingletons\$AMSProductListComposeViewKt.lambda-1.<anonymous> (AMSProductListComposeView.kt:204)")
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
