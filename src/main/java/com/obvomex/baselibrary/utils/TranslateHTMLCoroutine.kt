/*
 * Translates an HTML string into the currently downloaded language and hands the result to the
 * callback on the main dispatcher. If anything throws, the error is logged to Sentry and the
 * callback receives the original HTML instead.
 */
package com.obvomex.baselibrary.utils

import io.sentry.android.core.SentryLogcatAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TranslateHTMLCoroutine(
    private val html: String,
    private val callback: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val downloadedLanguage = AMSLanguageUtils.downloadedLanguage
            val translatedHTML = AMSLanguageUtils.translateHTMLInternal(html, downloadedLanguage)
            // The callback always runs on the main thread
            withContext(Dispatchers.Main, TranslatedHTMLDelivery(callback, translatedHTML))
        } catch (e: Exception) {
            // The catch also covers the first delivery, because withContext rethrows whatever its
            // block throws.
            SentryLogcatAdapter.e("HTMLTranslation", "Error translating HTML", e)
            // Fall back to the untranslated HTML
            withContext(Dispatchers.Main, UntranslatedHTMLDelivery(callback, html))
        }
    }
}
