/*
 * Coroutine body that translates one fixed English string into the downloaded language with
 * AMSLanguageUtils.translateAndCacheText. It then passes the result to the callback.
 */
package com.obvomex.baselibrary.utils

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TranslateStaticTextCoroutine(
    private val string: String,
    private val context: Context,
    private val translation: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val downloadedLanguage = AMSLanguageUtils.downloadedLanguage

        // Static texts are always translated from English
        val translatedResult = AMSLanguageUtils.translateAndCacheText(
            string,
            "en",
            downloadedLanguage,
            context
        )

        // The translation may run on any dispatcher, but the callback always runs on the main
        // thread.
        withContext(Dispatchers.Main) {
            translation(translatedResult)
        }
    }
}
