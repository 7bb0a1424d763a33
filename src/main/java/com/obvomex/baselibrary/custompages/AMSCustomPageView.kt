package com.obvomex.baselibrary.custompages

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.custompost.AMSPostFeed
import com.obvomex.baselibrary.custompost.AMSPostListListener
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import kotlinx.coroutines.flow.Flow

/**
 * A page or post built from its content blocks ([AMSCustomPageAdapter]) under a title bar, with
 * the related posts below them ([createPostList], [setPostData]), ad slots above and below, a
 * loading placeholder and a time-out image that reloads on a tap. Block clicks go to the
 * [AMSCustomPageListener], the related posts' bookmark and login clicks to the [AMSPostListListener].
 */
class AMSCustomPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), AMSTitleBarListener {

    internal var pageListener: AMSCustomPageListener? = null
        private set
    private var postListener: AMSPostListListener? = null
    private val titleBar = AMSTitleBar(context)
    private val recycler = RecyclerView(context)
    private val refreshLayout = SwipeRefreshLayout(context)
    private val concat = ConcatAdapter()
    private var pageAdapter: AMSCustomPageAdapter? = null
    private val feed = AMSPostFeed(context, { postListener }, { pageListener?.onItemPostClick(it) })
    private val statusView = ComposeView(context)
    private var loading by mutableStateOf(false)
    private var statusImage by mutableStateOf<Int?>(null)

    /** Padding of every block, in dp: left, right, top, bottom. */
    internal var sectionPadding = intArrayOf(16, 16, 0, 16)
        private set

    /** The embedded players (videos), paused with the page. */
    internal val players = ArrayList<WebView>()

    val topAdView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    val bottomAdView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(titleBar, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        column.addView(topAdView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = concat
        refreshLayout.addView(recycler)
        refreshLayout.isEnabled = false
        refreshLayout.setOnRefreshListener {
            refreshLayout.isRefreshing = false
            pageListener?.onRefreshButtonClick()
        }
        column.addView(refreshLayout, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        column.addView(bottomAdView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(statusView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        statusView.setContent { Status() }
        statusView.visibility = View.GONE
        titleBar.setTitleBarListener(this)
    }

    fun setPageListener(listener: AMSCustomPageListener) {
        pageListener = listener
    }

    /** The listener of the related posts. */
    fun setListener(listener: AMSPostListListener) {
        postListener = listener
    }

    fun setLeftButton(leftButton: AMSTitleBar.LeftButtonType) {
        titleBar.setLeftButton(leftButton)
    }

    /** The blocks of the page; its title block names the title bar. */
    fun setViewAdapter(adapter: AMSCustomPageAdapter) {
        pageAdapter?.let { concat.removeAdapter(it) }
        adapter.page = this
        pageAdapter = adapter
        concat.addAdapter(0, adapter)
        adapter.title()?.let { titleBar.setTitleBarHeading(it) }
    }

    fun updateSectionPadding(left: Int, right: Int, top: Int, bottom: Int) {
        sectionPadding = intArrayOf(left, right, top, bottom)
        pageAdapter?.notifyDataSetChanged()
    }

    /** Shows the page: with the title bar when [showTitleBar], pulled down to reload when [refreshable]. */
    fun createPageView(showTitleBar: Boolean, refreshable: Boolean) {
        titleBar.visibility = if (showTitleBar) View.VISIBLE else View.GONE
        refreshLayout.isEnabled = refreshable
        showStatus(null, false)
    }

    fun setImageRatio(ratio: String) {
        feed.imageRatio = ratio
    }

    fun setImageShape(shape: String) {
        feed.imageShape = shape
    }

    /** Adds the related posts ([grid] cards or rows) under the blocks. */
    fun createPostList(grid: Boolean) {
        feed.adapter?.let { concat.removeAdapter(it) }
        concat.addAdapter(feed.newAdapter(grid) { _, _ -> })
    }

    /** The related posts, paged; collected while [owner] is alive. */
    fun setPostData(owner: LifecycleOwner, posts: Flow<PagingData<AMSPostListValue>>) {
        feed.setPostData(owner, posts)
    }

    fun showProgressBar() {
        showStatus(null, true)
    }

    fun hideProgressBar() {
        showStatus(statusImage, false)
    }

    fun showTimeOut() {
        showStatus(AMSThemeColorUtils.getTimeOut(), false)
    }

    fun showTimeOut(isNoInternet: Boolean) {
        if (isNoInternet) showStatus(AMSThemeColorUtils.getNoInternet(), false) else showTimeOut()
    }

    /** Over the page: the [image] (time-out, no internet), else the placeholder while [loading], else nothing. */
    private fun showStatus(image: Int?, loading: Boolean) {
        statusImage = image
        this.loading = loading
        statusView.visibility = if (image != null || loading) View.VISIBLE else View.GONE
    }

    /** Draws the blocks again, in the fonts now set. */
    fun refreshFonts() {
        pageAdapter?.notifyDataSetChanged()
    }

    fun hideKeyboard() {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(windowToken, 0)
    }

    /** The page is out of sight: its players pause. */
    fun onPause() {
        players.forEach { it.onPause() }
    }

    fun onResume() {
        players.forEach { it.onResume() }
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        pageListener?.onLeftButtonClick(leftButton)
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        pageListener?.onRightButtonClick(rightButton)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Status() {
        val image = statusImage
        if (image != null) {
            Box(modifier = Modifier.fillMaxSize().background(AMSThemeColorUtils.getDefaultBackgroundColor()), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(image),
                    contentDescription = stringResource(R.string.ams_retry),
                    modifier = Modifier.size(180.dp, 100.dp).clickable {
                        showStatus(null, true)
                        pageListener?.onRefreshButtonClick()
                    }
                )
            }
        } else if (loading) {
            Box(modifier = Modifier.fillMaxSize().background(AMSThemeColorUtils.getDefaultBackgroundColor())) {
                (PageShimmers.CustomPage.paragraphs as @Composable () -> Unit)()
            }
        }
    }
}
