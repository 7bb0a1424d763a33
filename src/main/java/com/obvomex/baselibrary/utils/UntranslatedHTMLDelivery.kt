package com.obvomex.baselibrary.utils

import kotlinx.coroutines.CoroutineScope

internal class AMSLanguageUtilsTranslateHTMLClosure1x2(
    private val callback: (String) -> Unit,
    private val html: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(html)
    }
}
