/*
 * Translates a name from English into the downloaded language through the caching translator, then
 * passes the result to the callback on the main dispatcher. If anything throws, the error is
 * logged and the callback receives the name unchanged.
 */
package com.obvomex.baselibrary.utils

import android.content.Context
import android.util.Log

import com.google.mlkit.nl.translate.TranslateLanguage

import io.sentry.android.core.SentryLogcatAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TransliterateNameCoroutine(
    private val name: String,
    private val context: Context,
    private val callback: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val toLang = AMSLanguageUtils.downloadedLanguage
            val fromLang = TranslateLanguage.ENGLISH
            val translated = AMSLanguageUtils.translateAndCacheText(name, fromLang, toLang, context)
            withContext(Dispatchers.Main) {
                // Only a changed result is logged; if "Main Street" comes back unchanged, nothing
                // is logged but the callback still receives it.
                if (translated != name) {
                    Log.d("Transliteration", "✅ Result: '$name' -> '$translated'")
                }
                callback(translated)
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.e("Transliteration", "Error transliterating name", e)
            withContext(Dispatchers.Main) {
                callback(name)
            }
        }
    }
}
