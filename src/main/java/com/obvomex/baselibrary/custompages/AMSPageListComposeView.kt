/*
 * Stacks an AMSTitleBar above a Compose LazyColumn of AMSPageListValue rows that fills the rest of
 * the height. createPageList puts a snapshot of the pages into Compose state, so each call redraws
 * the list. Row taps, arrow taps and the title bar's left and right buttons go to the single
 * listener from setPageListener. The title bar reports to this view, which passes the calls on.
 */
package com.obvomex.baselibrary.custompages

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.paragraphStyle

/**
 * A list of pages under a title bar. A tap on a page opens it; pages with sub-pages have an
 * arrow that opens the sub-list ([AMSPageListComposeListener.onArrowClicked]).
 */
class AMSPageListComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), AMSTitleBarListener {

    private val titleBar = AMSTitleBar(context)
    /**
     * Null until setPageListener is called; every forward uses ?., so taps before then are
     * dropped.
     */
    private var listener: AMSPageListComposeListener? = null
    /**
     * Compose state: assigning a new list makes PageList recompose with it.
     */
    private var pages by mutableStateOf(emptyList<AMSPageListValue>())

    init {
        orientation = VERTICAL
        // The title bar takes its natural height, while the compose view gets height 0 with weight
        // 1, so it fills whatever height is left.
        addView(titleBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val composeView = ComposeView(context)
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        // Makes this view the title bar's listener, so its button clicks reach onLeftButtonClick
        // and onRightButtonClick below.
        titleBar.setTitleBarListener(this)
        composeView.setContent { PageList() }
    }

    fun setTitleHeading(heading: String) {
        titleBar.setTitleBarHeading(heading)
    }

    fun setPageListener(listener: AMSPageListComposeListener) {
        this.listener = listener
    }

    /**
     * toList stores a copy, so changing the passed list afterwards does not change the screen
     * until this is called again.
     */
    fun createPageList(pages: MutableList<AMSPageListValue>) {
        this.pages = pages.toList()
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        listener?.onLeftButtonClick(leftButton)
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        listener?.onRightButtonClick(rightButton)
    }

    @androidx.compose.runtime.Composable
    private fun PageList() {
        LazyColumn(modifier = Modifier.fillMaxSize().background(AMSThemeColorUtils.getDefaultBackgroundColor())) {
            items(pages) { page ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { listener?.onItemClick(page) }
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null title shows as empty text; weight 1 gives the title all the width the
                    // arrow leaves.
                    Text(text = page.itemTitle ?: "", style = paragraphStyle(15), modifier = Modifier.weight(1f))
                    // The arrow appears only when pageSubList holds at least one page; null and
                    // empty both hide it. Its own clickable sits inside the row's, so a tap on the
                    // arrow reaches onArrowClicked rather than onItemClick.
                    if (!page.pageSubList.isNullOrEmpty()) {
                        // The clickable comes after size(32.dp) and before padding(8.dp), so the
                        // whole 32dp square takes taps while the drawn icon is 16dp.
                        Icon(
                            painter = painterResource(R.drawable.ams_ic_arrow),
                            contentDescription = stringResource(R.string.ams_sub_pages),
                            tint = AMSThemeColorUtils.getPostDateTextColor(),
                            modifier = Modifier
                                .size(32.dp)
                                .clickable { listener?.onArrowClicked(page) }
                                .padding(8.dp)
                        )
                    }
                }
                Divider(color = AMSThemeColorUtils.getPostBorderColor())
            }
        }
    }
}
