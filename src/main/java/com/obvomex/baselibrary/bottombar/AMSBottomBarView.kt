/*
 * Draws the home screen's bottom tab bar in Compose inside a FrameLayout. The items and the
 * selected index are Compose state, so createBottomBar and setSelectedItem redraw the bar without
 * further calls. A tap updates the selection itself and then reports the item and its index to the
 * single listener that was set.
 */
package com.obvomex.baselibrary.bottombar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.paragraphStyle

/** One tab of the bottom bar: what the settings' bottom menu gives for it. */
class AMSBottomBarItem(
    val itemId: String,
    val itemName: String,
    val iconUrl: String? = null
)

/**
 * Called once per tap, even when the tapped tab is already selected.
 */
interface AMSBottomBarListener {
    fun onBottomItemSelected(item: AMSBottomBarItem, position: Int)
}

/**
 * The bottom tab bar of the home screen. A tap on a tab selects it and tells the listener,
 * which shows the tab's screen.
 */
class AMSBottomBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var listener: AMSBottomBarListener? = null
    /**
     * Compose state: assigning a new list recomposes the bar.
     */
    private var items by mutableStateOf(emptyList<AMSBottomBarItem>())
    /**
     * Index of the highlighted tab; only createBottomBar checks it against the items.
     */
    private var selected by mutableIntStateOf(0)

    init {
        val composeView = ComposeView(context)
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        composeView.setContent { BottomBar() }
    }

    fun setListener(listener: AMSBottomBarListener) {
        this.listener = listener
    }

    fun createBottomBar(items: List<AMSBottomBarItem>) {
        this.items = items
        // Keeps the highlight on a real tab. For example, with tab 4 selected and a new list of 3
        // items, the first tab is highlighted again. The listener is not told.
        if (selected >= items.size) selected = 0
    }

    /** Marks the tab at [position] as the one shown, without telling the listener. */
    fun setSelectedItem(position: Int) {
        // There is no range check: a position past the last tab highlights nothing until a tab is
        // tapped.
        selected = position
    }

    @androidx.compose.runtime.Composable
    private fun BottomBar() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(AMSThemeColorUtils.getDefaultBackgroundColor()),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            items.forEachIndexed { index, item ->
                val color = if (index == selected) AMSThemeColorUtils.getMergeTextColor() else AMSThemeColorUtils.getPostDateTextColor()
                // Each tab takes an equal share of the width (weight 1), so four tabs get a
                // quarter each. Its colour, the merge text colour when selected and the post-date
                // colour otherwise, tints both the icon and the label.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            // The selection is set before the listener runs, so the listener sees
                            // the tapped tab already highlighted.
                            selected = index
                            listener?.onBottomItemSelected(item, index)
                        }
                        .padding(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Tabs without an icon URL show only the label.
                    if (!item.iconUrl.isNullOrEmpty()) {
                        Image(
                            painter = rememberAsyncImagePainter(item.iconUrl),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(color),
                            modifier = Modifier.size(22.dp)
                        )
                    }
                    Text(text = item.itemName, maxLines = 1, overflow = TextOverflow.Ellipsis, style = paragraphStyle(11, color))
                }
            }
        }
    }
}
