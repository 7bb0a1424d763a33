package com.obvomex.baselibrary.custompost

class AMSPostListComposeAdapterIsPostComposeCreateTranslatedTextClosure2x2x2x2
    (
    private val item: AMSPostListValue,
    private val descText: androidx.compose.runtime.MutableState<String>,
):(String) -> Unit{
    override fun invoke(it: String) {
        AMSPostListComposeAdapter.setDescTextGrid(descText,it)
        item.itemDescTrans = it
    }
}
