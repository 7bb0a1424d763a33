/*
 * Category screen callbacks: item and arrow taps pass the tapped AMSPageListValue, and refresh and
 * timeout pass nothing.
 */
package com.obvomex.baselibrary.tagsCat

import com.obvomex.baselibrary.custompages.AMSPageListValue

interface AMSCategoryComposeListener {
    fun onArrowClick(positionItem: AMSPageListValue)

    fun onItemClick(positionItem: AMSPageListValue)

    fun onRefreshButtonClick()

    fun onTimeOutClicked()
}
