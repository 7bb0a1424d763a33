/*
 * Suspend block that passes the name to the callback unchanged; its scope argument is never used.
 */
package com.obvomex.baselibrary.utils

import kotlinx.coroutines.CoroutineScope

internal class UntransliteratedNameDelivery(
    private val callback: (String) -> Unit,
    private val name: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(name)
    }
}
