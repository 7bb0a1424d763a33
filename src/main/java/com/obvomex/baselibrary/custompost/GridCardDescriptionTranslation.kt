/*
 * Takes a translated grid-card description, shows it through the card's text state and keeps it on
 * the item.
 */
package com.obvomex.baselibrary.custompost

class GridCardDescriptionTranslation
    (
    private val item: AMSPostListValue,
    private val descText: androidx.compose.runtime.MutableState<String>,
):(String) -> Unit{
    override fun invoke(it: String) {
        AMSPostListComposeAdapter.setDescTextGrid(descText,it)
        item.itemDescTrans = it
    }
}
