/*
 * Callback that resumes a waiting coroutine with the translated text.
 */
package com.obvomex.baselibrary.utils

import kotlinx.coroutines.CancellableContinuation

internal class ResumeWithTranslation(
    private val cont: CancellableContinuation<String>
) : (String?) -> Unit {
    override fun invoke(translatedText: String?) {
        if (cont.isActive) {
            // A null text throws here, and nothing is resumed after cancellation or an earlier
            // resume.
            cont.resume(translatedText!!, null)
        }
    }
}
