package com.obvomex.baselibrary.custompost

class AMSPostListComposeAdapterIsPostComposeCreateClosure4x1x1x1x3x1
    (
    private val dateText: androidx.compose.runtime.MutableState<String>,
):(String)-> Unit{

    override fun invoke(it: String) {
        AMSPostListComposeAdapter.setDateTextList(dateText,it)
    }
}
