/*
 * Coroutine body that passes already translated HTML to the callback, on whichever dispatcher
 * launched it.
 */
package com.obvomex.baselibrary.utils

import kotlinx.coroutines.CoroutineScope

internal class TranslatedHTMLDelivery(
    private val callback: (String) -> Unit,
    private val translatedHTML: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(translatedHTML)
    }
}
