package com.obvomex.baselibrary.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

/**
 * A screen of the library: a title bar over Compose content drawn from a value of type [V].
 * [show] draws a new value; [revision] is bumped to draw [value] again after it changed.
 */
abstract class AMSTitledComposeView<V : Any>(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), AMSTitleBarListener {

    private val titleBar = AMSTitleBar(context)
    protected var value: V? = null
    protected var revision by mutableIntStateOf(0)

    init {
        orientation = VERTICAL
        addView(titleBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val composeView = ComposeView(context)
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        titleBar.setTitleBarListener(this)
        composeView.setContent { key(revision) { value?.let { Content(it) } } }
    }

    @Composable
    protected abstract fun Content(value: V)

    protected fun show(leftButton: AMSTitleBar.LeftButtonType, heading: String, value: V) {
        titleBar.setLeftButton(leftButton)
        titleBar.setTitleBarHeading(heading)
        this.value = value
        revision++
    }
}
