/*
 * Callback that takes a translation result, stores it in the local translation table under the
 * original text id and target language, and resumes the suspended caller with the same text. The
 * insert runs on its own IO scope and is not awaited, so the caller continues before the row is
 * saved.
 */
package com.obvomex.baselibrary.utils

import com.obvomex.baselibrary.database.TranslationEntity

import io.sentry.android.core.SentryLogcatAdapter

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CacheTranslationAndResume(
    private val cont: CancellableContinuation<String>,
    private val originalTextId: Long?,
    private val targetLanguage: String
) : (String?) -> Unit {
    override fun invoke(resultTranslation: String?) {
        // Store the translation in the local cache in the background
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Without an original text id or an available dao, nothing is cached, but the
                // caller still gets the translation.
                if (originalTextId != null) {
                    val d = AMSLanguageUtils.dao
                    if (d != null) {
                        d.insertTranslation(
                            TranslationEntity(
                                originalTextId = originalTextId,
                                translatedText = resultTranslation!!,
                                languageCode = targetLanguage
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Insert failures are only logged and never reach the caller.
                SentryLogcatAdapter.e("DBInsertError", "Error saving translation", e)
            }
        }

        // A null result throws here instead of resuming, and the null handler means no cleanup
        // runs on cancellation.
        cont.resume(resultTranslation!!, null)
    }
}
