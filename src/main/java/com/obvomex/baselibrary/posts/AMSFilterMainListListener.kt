/*
 * Reports a tapped filter item together with its selection flag.
 */
package com.obvomex.baselibrary.posts

interface AMSFilterMainListListener {
    fun onItemListClick(itemList: AMSFilterModel, isSelected: Boolean)
}
