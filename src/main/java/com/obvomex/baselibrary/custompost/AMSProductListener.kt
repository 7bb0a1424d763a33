/*
 * Product card actions; isIAP and wishlistClicked answer through callbacks rather than return
 * values.
 */
package com.obvomex.baselibrary.custompost

interface AMSProductListener {
    fun addToCart(item: AMSPostListValue, quantity: Int)

    fun isIAP(id: String, isIAP: (Boolean) -> Unit)

    fun openProductDetails(item: AMSPostListValue)

    fun wishlistClicked(itemId: String, isAdded: Boolean, isSuccess: (Boolean) -> Unit)
}
