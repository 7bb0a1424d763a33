/*
 * Takes a translated date string and writes it into the list card's date text state.
 */
package com.obvomex.baselibrary.custompost

class ListCardDateTranslation
    (
    private val dateText: androidx.compose.runtime.MutableState<String>,
):(String)-> Unit{

    override fun invoke(it: String) {
        AMSPostListComposeAdapter.setDateTextList(dateText,it)
    }
}
