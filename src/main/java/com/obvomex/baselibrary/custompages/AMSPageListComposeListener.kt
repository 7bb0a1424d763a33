/*
 * Callbacks from AMSPageListComposeView: row and arrow taps carry the tapped page, and title-bar
 * buttons carry which button was pressed.
 */
package com.obvomex.baselibrary.custompages

import com.obvomex.baselibrary.titlebar.AMSTitleBar

interface AMSPageListComposeListener {
    fun onItemClick(positionItem: AMSPageListValue)

    fun onArrowClicked(positionItem: AMSPageListValue)

    fun onRefreshButtonClick()

    fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType)

    fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType)
}
