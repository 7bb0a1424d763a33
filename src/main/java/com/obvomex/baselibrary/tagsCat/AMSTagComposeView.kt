/*
 * Shows the tags of a category either as full-width tiles coloured by the AMSCategoryValue
 * settings (uiType 1) or as wrapping chips. A centred progress spinner shows while loading, and a
 * status image takes the list's place. The public methods only write Compose state fields, which
 * redraw the content: createTagListView sets the tags and settings, and the progress and failure
 * methods switch between loading and the status image. Pull-to-refresh, tag taps, arrow taps and
 * the retry tap all go to the single AMSCategoryComposeListener given to setListener, and without
 * it they do nothing.
 */
package com.obvomex.baselibrary.tagsCat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.utils.AMSComposeViewUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.CommonUtils
import com.obvomex.baselibrary.utils.paragraphStyle
import java.util.concurrent.atomic.AtomicReference

/**
 * The tag list: tags as tiles in the settings' colours ([AMSCategoryValue.uiType] 1) or as chips,
 * a progress while they load and a time-out / no-internet image that can be tapped to try again.
 */
class AMSTagComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var listener: AMSCategoryComposeListener? = null
    /**
     * Each of these fields is Compose state, so every setter below redraws the list without any
     * other call.
     */
    private var tags by mutableStateOf(emptyList<AMSPageListValue>())
    private var categoryValue by mutableStateOf(AMSCategoryValue())
    private var loading by mutableStateOf(false)
    private var statusImage by mutableStateOf<Int?>(null)

    /**
     * A getter, so the theme background is read again on each draw instead of being fixed at
     * construction.
     */
    internal val defaultBackColor: Color get() = AMSThemeColorUtils.getDefaultBackgroundColor()

    init {
        val composeView = ComposeView(context)
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        composeView.setContent { CreateTagView() }
    }

    fun setListener(listener: AMSCategoryComposeListener) {
        this.listener = listener
    }

    fun createTagListView(tags: ArrayList<AMSPageListValue>, categoryValue: AMSCategoryValue) {
        this.categoryValue = categoryValue
        // Copied with toList, so later changes to the caller's ArrayList are not drawn.
        this.tags = tags.toList()
        // An empty list puts the no-post image in place of the list; a non-empty one removes any
        // status image.
        statusImage = if (tags.isEmpty()) AMSThemeColorUtils.getNoPost() else null
    }

    fun showProgressBarTag(show: Boolean, categoryValue: AMSCategoryValue) {
        this.categoryValue = categoryValue
        // Showing the progress also clears the status image; hiding it here leaves the image as it
        // is.
        loading = show
        if (show) statusImage = null
    }

    /** [from] names the caller, for the log. */
    fun hideProgressBarTag(from: String) {
        CommonUtils.showLogs("Tags loaded - $from")
        // Only the spinner is stopped; tags and any status image are left untouched.
        loading = false
    }

    /** The list is being pulled again: the status image gives way to the progress. */
    fun isRefreshPagingClicked() {
        statusImage = null
        loading = true
    }

    fun showNoInternet() {
        // Both failure methods stop the spinner. The image they set stays until createTagListView,
        // a shown progress or a refresh clears it.
        loading = false
        statusImage = AMSThemeColorUtils.getNoInternet()
    }

    fun showTimeOut() {
        loading = false
        statusImage = AMSThemeColorUtils.getTimeOut()
    }

    /**
     * Internal so that TagStatusImageClick, which holds this view, can forward the status image's
     * tap to the listener.
     */
    internal fun onTimeOutClicked() {
        listener?.onTimeOutClicked()
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun CreateTagView() {
        // Refreshing is always passed as false, so the pull indicator springs back at once; any
        // progress shown afterwards comes from the loading field.
        val refreshState = rememberPullRefreshState(false, onRefresh = { listener?.onRefreshButtonClick() })
        Box(modifier = Modifier.fillMaxSize().background(defaultBackColor).pullRefresh(refreshState)) {
            val image = statusImage
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // A status image fills the list by itself, whatever uiType is, and no tags are
                // drawn under it.
                if (image != null) {
                    @Suppress("UNCHECKED_CAST")
                    item(content = TagStatusImage(this@AMSTagComposeView, AtomicReference(image))
                        as @Composable LazyItemScope.() -> Unit)
                } else if (categoryValue.uiType == 1) {
                    // Tiles are one lazy item each, while all chips sit in a single item so that
                    // FlowRow can wrap them.
                    items(tags) { tag -> TagTile(tag) }
                } else {
                    item { TagChips() }
                }
            }
            // Drawn after the list inside the Box, so the spinner sits on top of whatever the list
            // shows.
            if (loading) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            PullRefreshIndicator(false, refreshState, Modifier.align(Alignment.TopCenter))
        }
    }

    @Composable
    private fun TagTile(tag: AMSPageListValue) {
        val value = categoryValue
        // A text colour that comes out transparent falls back to the theme text colour.
        // getComposeColor returns transparent for a hex of the wrong length or with bad digits.
        // Example: "#12345" has five digits, gives Color.Transparent, and the theme colour is
        // used.
        val textColor = AMSComposeViewUtils.getComposeColor(value.textColor).takeIf { it != Color.Transparent }
            ?: AMSThemeColorUtils.getMergeTextColor()
        // Settings with no colour items give a flat brush of the theme's post item colour (two
        // equal stops); otherwise the settings' solid colour or gradient is used.
        val background: Brush = if (value.backgroundColor?.colorList.isNullOrEmpty()) {
            Brush.linearGradient(listOf(AMSThemeColorUtils.getPostItemBackColor(), AMSThemeColorUtils.getPostItemBackColor()))
        } else AMSComposeViewUtils.getComposeBackgroundColor(value.backgroundColor)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .background(background, RoundedCornerShape(8.dp))
                .clickable { listener?.onItemClick(tag) }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The overlay colour is painted behind the title only, and an unset overlay gives a
            // transparent brush.
            Text(
                text = tag.itemTitle ?: "",
                style = paragraphStyle(15, textColor),
                modifier = Modifier
                    .weight(1f)
                    .background(AMSComposeViewUtils.getComposeBackgroundColor(value.imageOverlayColor), RoundedCornerShape(4.dp))
            )
            // The arrow has its own click handler, so a tap on it goes to onArrowClick and not to
            // the row's onItemClick.
            Icon(
                painter = painterResource(R.drawable.ams_ic_arrow),
                contentDescription = null,
                tint = textColor,
                modifier = Modifier.size(16.dp).clickable { listener?.onArrowClick(tag) }
            )
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun TagChips() {
        // Same colour rule as the tiles: a transparent result falls back to the theme text colour.
        val textColor = AMSComposeViewUtils.getComposeColor(categoryValue.textColor).takeIf { it != Color.Transparent }
            ?: AMSThemeColorUtils.getMergeTextColor()
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each chip has a border but no fill, and a tap on it reports the tag through
            // onItemClick.
            for (tag in tags) {
                Text(
                    text = tag.itemTitle ?: "",
                    style = paragraphStyle(14, textColor),
                    modifier = Modifier
                        .border(1.dp, AMSThemeColorUtils.getPostBorderColor(), RoundedCornerShape(20.dp))
                        .clickable { listener?.onItemClick(tag) }
                        .padding(horizontal = 14.dp, vertical = 8.dp)
                )
            }
        }
    }
}
