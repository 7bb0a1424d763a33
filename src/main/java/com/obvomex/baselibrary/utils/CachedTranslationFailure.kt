/*
 * Failure listener for a suspended translation: it logs the exception, then resumes the waiting
 * coroutine with the untranslated text.
 */
package com.obvomex.baselibrary.utils

import com.google.android.gms.tasks.OnFailureListener

import io.sentry.android.core.SentryLogcatAdapter

import kotlinx.coroutines.CancellableContinuation

// Translation failed: the text stays as it was (nothing is cached).
internal class CachedTranslationFailure(
    private val cont: CancellableContinuation<String>,
    private val string: String
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        SentryLogcatAdapter.e("MLKitError", "Translation failed", e)
        // A cancelled or already resumed continuation is skipped, because resuming it again is not
        // allowed.
        if (cont.isActive) {
            cont.resume(string, null)
        }
    }
}
