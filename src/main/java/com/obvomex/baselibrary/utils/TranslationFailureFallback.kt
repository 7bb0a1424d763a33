/*
 * Failure listener that logs the translation error and resumes the waiting coroutine with the
 * untranslated text, so a failed translation still yields a string.
 */
package com.obvomex.baselibrary.utils

import com.google.android.gms.tasks.OnFailureListener

import io.sentry.android.core.SentryLogcatAdapter

import kotlinx.coroutines.CancellableContinuation

internal class TranslationFailureFallback(
    private val cont: CancellableContinuation<String>,
    private val text: String
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        SentryLogcatAdapter.e("MLKitError", "Translation failed", e)
        // Fall back to the original text
        if (cont.isActive) {
            cont.resume(text, null)
        }
    }
}
