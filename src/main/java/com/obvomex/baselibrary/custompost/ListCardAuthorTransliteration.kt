/*
 * Suspend callback, given a coroutine scope, that transliterates a list card's author name and
 * writes the result into that card's Compose text state.
 */
package com.obvomex.baselibrary.custompost

import com.obvomex.baselibrary.utils.AMSLanguageUtils
import kotlinx.coroutines.CoroutineScope

class ListCardAuthorTransliteration
    (
    private val item: AMSPostListValue,
    private val transliteratedAuthor: androidx.compose.runtime.MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope){
        // A null author name is passed on as an empty string, so the call still happens.
        AMSLanguageUtils.transliterateName(item.authorName ?: "",
            { result -> AMSPostListComposeAdapter.setTransliteratedAuthorList(transliteratedAuthor, result) },
        )
    }
}
