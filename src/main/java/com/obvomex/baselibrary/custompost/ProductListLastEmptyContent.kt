/*
 * Emits no UI: a composable lambda whose only work is skip-or-trace bookkeeping.
 */
package com.obvomex.baselibrary.custompost

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ProductListLastEmptyContent : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, i: Int) {
        if (i and 0b1011 != 0b0010 || !composer!!.skipping) {
            // Tracing calls run only while a trace is active, and each start is paired with the
            // end below so sections stay balanced.
            if (isTraceInProgress()) traceEventStart(714171574, i, -1, "com.obvomex.baselibrary.custompost.ComposableSingletons\$AMSProductListComposeViewKt.lambda-3.<anonymous> (AMSProductListComposeView.kt:714)")
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
