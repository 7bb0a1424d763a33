/*
 * Handles a tap on a list row's bookmark icon. It logs the tap. For a logged-in user it flips the
 * shared bookmark state and plays a haptic tick. It then reports the resulting state and the item
 * id to the adapter.
 */
package com.obvomex.baselibrary.custompost

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import io.sentry.android.core.SentryLogcatAdapter

class ListCardBookmarkClick(
    private val item: AMSPostListValue,
    private val isLoggedIn: Boolean,
    private val haptic: HapticFeedback,
    private val adapter: AMSPostListComposeAdapter,
    private val bookmarkStatus: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        SentryLogcatAdapter.e("BookMarkReSync", "Compose: List bookmark clicked - itemId: ${item.itemId}, isLoggedIn: $isLoggedIn")
        if (isLoggedIn) {
            bookmarkStatus.value = !bookmarkStatus.value
            try { haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove) } catch (e: Exception) { }
        }
        // Runs even when logged out, so the adapter then gets the unchanged value.
        try {
            adapter.onBookmarkClicked(
                bookmarkStatus.value,
                item.itemId.toString(),
                BookmarkResultLog
            )
        } catch (e: Exception) { }
    }
}
