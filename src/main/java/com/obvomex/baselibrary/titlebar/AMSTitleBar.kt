package com.obvomex.baselibrary.titlebar

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Title bar of the AMS screens.
 */
class AMSTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    enum class LeftButtonType { BACK, MENU, NONE }

    enum class RightButtonType { SEARCH, BOOK, NONE }

    enum class CenterType { SEARCH }
}
