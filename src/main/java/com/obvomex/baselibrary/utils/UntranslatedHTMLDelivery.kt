/*
 * Coroutine body that hands the original, untranslated HTML to the callback, on whichever
 * dispatcher launched it.
 */
package com.obvomex.baselibrary.utils

import kotlinx.coroutines.CoroutineScope

internal class UntranslatedHTMLDelivery(
    private val callback: (String) -> Unit,
    private val html: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(html)
    }
}
