package com.obvomex.baselibrary.custompages

import androidx.fragment.app.Fragment

/** The host of the sub-page fragments: opens an item, pushes a sub-list, goes back. */
interface AMSPageSubParentListener {
    fun onItemClick(positionItem: AMSPageListValue)

    fun add(positionItem: AMSPageListValue)

    fun leftButton(fragment: Fragment)
}
