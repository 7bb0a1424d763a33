/*
 * Only onLeftButtonClick must be implemented; the right-button and search callbacks default to
 * doing nothing.
 */
package com.obvomex.baselibrary.titlebar

interface AMSTitleBarListener {
    fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType)

    fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {}

    fun onSearchBarClicked() {}

    fun onSearchClearClicked() {}

    fun onSearchFinished(textValue: String) {}
}
