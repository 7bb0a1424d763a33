/*
 * A stateless composable lambda that emits no UI; when the changed flags masked by 0b1011 equal
 * 0b0010 and the composer is skipping it skips its group, otherwise it only brackets an empty
 * trace section.
 */
package com.obvomex.baselibrary.custompost

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object PostListView2EmptyContent : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, i: Int) {
        if (i and 0b1011 != 0b0010 || !composer!!.skipping) {
            if (isTraceInProgress()) traceEventStart(1244927289, i, -1, "com.obvomex.baselibrary.custompost.ComposableSingletons\$AMSPostListComposeView2Kt.lambda-1.<anonymous> (AMSPostListComposeView2.kt:1191)")
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
