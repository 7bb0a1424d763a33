/*
 * Suspend block that logs a transliteration result marked as uncached, then gives the
 * transliterated name to the callback on whichever dispatcher runs it.
 */
package com.obvomex.baselibrary.utils

import android.util.Log

import kotlinx.coroutines.CoroutineScope

internal class TransliteratedNameDelivery(
    private val name: String,
    private val transliterated: String,
    private val callback: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("Transliteration", "✅ Result (uncached): '$name' -> '$transliterated'")
        callback(transliterated)
    }
}
