/*
 * Coroutine body that translates one string from the shared source language into the downloaded
 * language with AMSLanguageUtils.translateAndCacheText. It then hands the result to the callback
 * on the main dispatcher.
 */
package com.obvomex.baselibrary.utils

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TranslateAndCacheCoroutine(
    private val string: String,
    private val context: Context,
    private val translation: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both languages are read when the coroutine runs, not when this object is built, so
        // changes made before launch take effect.
        val sourceLanguage = AMSLanguageUtils.sourceLanguage
        val downloadedLanguage = AMSLanguageUtils.downloadedLanguage

        val translatedResult = AMSLanguageUtils.translateAndCacheText(
            string,
            sourceLanguage,
            downloadedLanguage,
            context
        )

        // Hand the result back on the main thread
        withContext(Dispatchers.Main) {
            translation(translatedResult)
        }
    }
}
