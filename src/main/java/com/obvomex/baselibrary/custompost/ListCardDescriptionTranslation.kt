/*
 * Takes a translated list-card description, shows it through the card's text state and keeps it on
 * the item.
 */
package com.obvomex.baselibrary.custompost

class ListCardDescriptionTranslation
    (
    private val item: AMSPostListValue,
    private val descText: androidx.compose.runtime.MutableState<String>,
):(String) -> Unit{
    override fun invoke(it: String) {
        AMSPostListComposeAdapter.setDescTextList(descText,it)
        item.itemDescTrans = it
    }

}
