/*
 * Shows a list of filter attributes, each with a badge counting its chosen values, above a Clear
 * and an Apply button. loadData marks values as chosen from a list of ids and stores a copy of the
 * list in Compose state, which redraws the rows. Counts are worked out from the models' selected
 * flags on each draw. Row taps and both buttons go to one listener object set through
 * setFilterListener, and nothing reaches anyone until it is called.
 */
package com.obvomex.baselibrary.posts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.utils.AMSActionButton
import com.obvomex.baselibrary.utils.AMSIconUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.headingStyle
import com.obvomex.baselibrary.utils.paragraphStyle

/**
 * The filter screen's list: one row per attribute with the number of its chosen values. A row
 * opens the attribute's values ([AMSFilterMainListListener]); Apply and Clear go to the
 * [AMSFilterComposeListener].
 */
class AMSFilterComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // never equal: a reload with the same (mutable) models must still redraw their counts
    private var filters by mutableStateOf(emptyList<AMSFilterModel>(), neverEqualPolicy())
    private var composeListener: AMSFilterComposeListener? = null
    private var mainListListener: AMSFilterMainListListener? = null

    init {
        val composeView = ComposeView(context)
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        composeView.setContent { FilterList() }
    }

    /**
     * The two type bounds make a single object implement both listener interfaces, and that object
     * fills both fields; until this is called every tap is ignored.
     */
    fun <T> setFilterListener(listener: T) where T : AMSFilterComposeListener, T : AMSFilterMainListListener {
        composeListener = listener
        mainListListener = listener
    }

    /** Shows [filterList]; values whose id is in [selectedIds] count as chosen too. */
    fun loadData(filterList: ArrayList<AMSFilterModel>, selectedIds: ArrayList<String>) {
        // Changes the given models in place and only ever sets selected to true. A value already
        // selected stays selected even if its id is not in selectedIds, so clearing has to happen
        // on the models themselves. Example: ids ["7"] mark value 7 and leave every other value as
        // it was.
        for (filter in filterList) {
            filter.itemList?.forEach { value -> if (value.itemId in selectedIds) value.selected = true }
        }
        // toList gives a new list object, so later changes to the caller's ArrayList are not drawn
        // until the next loadData.
        filters = filterList.toList()
    }

    /**
     * Counts the values whose selected flag is set; a filter with no item list reports its size
     * property instead. Example: three values with two selected give 2, and the badge shows 2.
     */
    private fun chosenCount(filter: AMSFilterModel): Int =
        filter.itemList?.count { it.selected } ?: filter.size

    @Composable
    private fun FilterList() {
        Column(modifier = Modifier.fillMaxSize().background(AMSThemeColorUtils.getDefaultBackgroundColor())) {
            // Weight 1 gives the list all the height the button row leaves, which keeps the
            // buttons at the bottom.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // The count is worked out once per row while composing and is handed to
                // onItemListClick as whether anything is chosen; a row with 0 shows no badge and
                // reports false.
                items(filters) { filter ->
                    val count = chosenCount(filter)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { mainListListener?.onItemListClick(filter, count > 0) }
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = filter.itemName ?: "", style = paragraphStyle(15), modifier = Modifier.weight(1f))
                        if (count > 0) {
                            Box(
                                modifier = Modifier.size(22.dp).background(AMSThemeColorUtils.getMergeTextColor(), CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(text = count.toString(), style = paragraphStyle(11, AMSThemeColorUtils.getDefaultBackgroundColor()))
                            }
                        }
                        Icon(
                            painter = painterResource(R.drawable.ams_ic_arrow),
                            contentDescription = null,
                            tint = AMSThemeColorUtils.getPostDateTextColor(),
                            modifier = Modifier.padding(start = 8.dp).size(16.dp)
                        )
                    }
                    Divider(color = AMSThemeColorUtils.getPostBorderColor())
                }
            }
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(
                    text = stringResource(R.string.ams_clear),
                    style = headingStyle(15).copy(textAlign = TextAlign.Center),
                    modifier = Modifier
                        .weight(1f)
                        .border(1.dp, AMSThemeColorUtils.getPostBorderColor(), AMSIconUtils.buttonShape)
                        .clickable { composeListener?.onClearClick() }
                        .padding(vertical = 12.dp)
                )
                Box(modifier = Modifier.size(12.dp))
                AMSActionButton(text = stringResource(R.string.ams_apply), modifier = Modifier.weight(1f)) {
                    // Passes the list currently drawn, which holds the same model objects loadData
                    // changed, so any selection made on those models is included.
                    composeListener?.onApplyClick(filters)
                }
            }
        }
    }
}
