/*
 * Takes a translated grid-card title, shows it through the card's text state and keeps it on the
 * item.
 */
package com.obvomex.baselibrary.custompost

class GridCardTitleTranslation
    (
    private val item: AMSPostListValue,
    private val titleText: androidx.compose.runtime.MutableState<String>,
): (String) -> Unit{
    override fun invoke(it: String) {
        AMSPostListComposeAdapter.setTitleTextGrid(titleText,it)
        item.itemTitleTrans = it
    }
}
