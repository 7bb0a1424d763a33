/*
 * Handles a click on a grid card's bookmark icon. When the user is logged in, it flips the shared
 * bookmark state at once and gives haptic feedback. It then reports the status and item id to the
 * adapter's bookmark callback, whether or not the user is logged in.
 */
package com.obvomex.baselibrary.custompost

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import io.sentry.android.core.SentryLogcatAdapter

class GridCardBookmarkClick
    (
    private val item: AMSPostListValue,
    private val isLoggedIn: Boolean,
    private val haptic: HapticFeedback,
    private val adapter: AMSPostListComposeAdapter,
    private val currentBookMarkStatus: MutableState<Boolean>,
): () -> Unit{
    override fun invoke() {
        SentryLogcatAdapter.e("BookMarkReSync", "Compose: Grid bookmark clicked - itemId: ${item.itemId}, isLoggedIn: ${isLoggedIn}")
        // Optimistic UI update: immediately toggle bookmark status
        if (isLoggedIn) {
            AMSPostListComposeAdapter.writeBookmarkStatus(currentBookMarkStatus, !AMSPostListComposeAdapter.readBookmarkStatus(currentBookMarkStatus))
            try { haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove) } catch (_: Exception) {}
        }
        // The state is read after any flip, so the callback gets the new status. When logged out,
        // it gets the unchanged status, and any exception the callback throws is ignored.
        try { adapter.onBookmarkClicked.invoke(AMSPostListComposeAdapter.readBookmarkStatus(currentBookMarkStatus), "${item.itemId}", { }) } catch (_: Exception) {}
    }
}
