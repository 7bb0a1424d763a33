/*
 * Holds ready-made composable lambdas that draw shimmer placeholders: one paragraph shimmer for
 * custom pages, and for page detail two paragraph shimmers, a detail shimmer and a recoloured
 * detail shimmer. Each is built once with composableLambdaInstance under its own key and cast to
 * Function2<Composer, Int, Unit>, so a caller invokes it with a Composer and change flags. All
 * five bodies take the same path: they skip when nothing changed and the composer is skipping, and
 * otherwise run their shimmer call between optional trace events.
 */
package com.obvomex.baselibrary.custompages

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.obvomex.baselibrary.shimmerCompose.AMSShimmerCompose
import kotlin.jvm.functions.Function2

@Suppress("UnstableApiUsage", "UNCHECKED_CAST")
object PageShimmers {
  /**
   * The fields are internal vars, so code in the module can swap a lambda, and later callers get
   * the replacement.
   */
  object CustomPage {
    /**
     * The change flags are masked with 0xb before comparing with 2. For example, i = 6 gives 2, so
     * with skipping true the body is skipped, while i = 3 gives 3 and the shimmer is drawn.
     */
    internal var paragraphs: Function2<Composer, Int, Unit> = composableLambdaInstance(1538614924, false) { it: Composer, i: Int ->
      if ((i and 0x0000000b == 2) && it.skipping) {
        it.skipToGroupEnd()
      }
      else {
        // Start and end are both gated by isTraceInProgress, so the event is opened and closed
        // only while tracing is on. The start call uses the same key as the lambda.
        if (isTraceInProgress()) {
          traceEventStart(1538614924, i, -1, "com.obvomex.baselibrary.custompages.ComposableSingletons\$AMSCustomPageViewKt.lambda-1.<anonymous> (AMSCustomPageView.kt:604)")
        }
        AMSShimmerCompose.CreateParagraphShimmer(it, 8)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as Function2<Composer, Int, Unit>
  }
  object PageDetail {
    internal var paragraphs: Function2<Composer, Int, Unit> = composableLambdaInstance(1374068909, false) { it: Composer, i: Int ->
      if ((i and 0x0000000b == 2) && it.skipping) {
        it.skipToGroupEnd()
      }
      else {
        if (isTraceInProgress()) {
          traceEventStart(1374068909, i, -1, "com.obvomex.baselibrary.custompages.ComposableSingletons\$AMSPageDetailViewKt.lambda-1.<anonymous> (AMSPageDetailView.kt:819)")
        }
        AMSShimmerCompose.CreateParagraphShimmer(it, 8)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as Function2<Composer, Int, Unit>
    internal var secondParagraphs: Function2<Composer, Int, Unit> = composableLambdaInstance(-1082645876, false) { it: Composer, i: Int ->
      if ((i and 0x0000000b == 2) && it.skipping) {
        it.skipToGroupEnd()
      }
      else {
        if (isTraceInProgress()) {
          traceEventStart(-1082645876, i, -1, "com.obvomex.baselibrary.custompages.ComposableSingletons\$AMSPageDetailViewKt.lambda-2.<anonymous> (AMSPageDetailView.kt:1023)")
        }
        AMSShimmerCompose.CreateParagraphShimmer(it, 8)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as Function2<Composer, Int, Unit>
    internal var detail: Function2<Composer, Int, Unit> = composableLambdaInstance(1298271813, false) { it: Composer, i: Int ->
      if ((i and 0x0000000b == 2) && it.skipping) {
        it.skipToGroupEnd()
      }
      else {
        if (isTraceInProgress()) {
          traceEventStart(1298271813, i, -1, "com.obvomex.baselibrary.custompages.ComposableSingletons\$AMSPageDetailViewKt.lambda-3.<anonymous> (AMSPageDetailView.kt:2727)")
        }
        AMSShimmerCompose.PageDetailShimmer(it, 8)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as Function2<Composer, Int, Unit>
    internal var recolouredDetail: Function2<Composer, Int, Unit> = composableLambdaInstance(1573499847, false) { it: Composer, i: Int ->
      if ((i and 0x0000000b == 2) && it.skipping) {
        it.skipToGroupEnd()
      }
      else {
        if (isTraceInProgress()) {
          traceEventStart(1573499847, i, -1, "com.obvomex.baselibrary.custompages.ComposableSingletons\$AMSPageDetailViewKt.lambda-4.<anonymous> (AMSPageDetailView.kt:2749)")
        }
        // updateColor runs on every execution of this body, before the detail shimmer is drawn;
        // detail itself never calls it.
        AMSShimmerCompose.updateColor()
        AMSShimmerCompose.PageDetailShimmer(it, 8)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } as Function2<Composer, Int, Unit>
  }
}
