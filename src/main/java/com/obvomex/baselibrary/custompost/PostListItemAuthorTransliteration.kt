/*
 * Coroutine body that transliterates a list post's author name, treating null as an empty string,
 * and writes the callback's result into the given state.
 */
package com.obvomex.baselibrary.custompost

import androidx.compose.runtime.MutableState
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import kotlinx.coroutines.CoroutineScope

class PostListItemAuthorTransliteration(
    private val item: AMSPostListValue,
    private val transliteratedAuthor: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AMSLanguageUtils.transliterateName(item.authorName ?: "") { result ->
            transliteratedAuthor.value = result
        }
    }
}
