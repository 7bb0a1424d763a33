package com.obvomex.baselibrary.custompost

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvomex.baselibrary.R
import kotlinx.coroutines.flow.Flow

/**
 * A paged list or grid of posts ([AMSPostListComposeAdapter] cards) under the header of
 * [AMSPostListComposeView2] (sort and filter icons, post count, list/grid switch), with its
 * time-out, no-internet and no-post images and the ad slots above and below.
 * The posts come from [setPostData]; bookmark marks follow [refreshAdapterDataString] (the
 * shared [triggerBookmarkUpdateString]). Clicks go to the [AMSPostListListener].
 */
class AMSPostListComposeView : AMSPostListComposeView2 {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val recycler = RecyclerView(context)
    private val refreshLayout = SwipeRefreshLayout(context).apply {
        addView(recycler)
        setOnRefreshListener {
            isRefreshing = false
            clearTimeOut()
            amsListener?.onRefreshButtonClick()
        }
    }
    private val feed = AMSPostFeed(context, { amsListener }, { onItemClickedPageDetail(it) })

    val topAdView: LinearLayout @JvmName("topAdViewLayout") get() = getTopAdView()

    val bottomAdView: LinearLayout @JvmName("bottomAdViewLayout") get() = getBottomAdView()

    init {
        findViewById<ComposeView>(R.id.post_view_list).setContent {
            AndroidView(factory = { refreshLayout })
        }
    }

    /** Every card shows its image in this aspect ratio ("16:9"). */
    fun setImageRatio(ratio: String) {
        feed.imageRatio = ratio
    }

    /** Every card shows its image in this shape ("soft_corner", "sharp_corner", "circle"). */
    fun setImageShape(shape: String) {
        feed.imageShape = shape
    }

    /** Sets up the list ([grid] or rows) and its header. */
    fun createPostList(grid: Boolean, showFilter: Boolean, showSort: Boolean, showTotalCount: Boolean) {
        showCount = showTotalCount
        createPostList(grid, showFilter, showSort)
        attachAdapter()
    }

    /** This is the list of bookmarks: a post whose bookmark is taken off leaves it. */
    fun isBookmarkFragment() {
        feed.bookmarkList = true
    }

    /** The posts to show, paged; collected while [owner] is alive. */
    fun setPostData(owner: LifecycleOwner, posts: Flow<PagingData<AMSPostListValue>>) {
        feed.setPostData(owner, posts)
    }

    /** New posts are on their way: the list shows again, reloaded when [refresh]. */
    fun updateData(refresh: Boolean) {
        clearTimeOut()
        amsListener?.getPostResponse()
        if (refresh) feed.adapter?.refresh()
    }

    /** The ids of the bookmarked posts changed. */
    fun refreshAdapterDataString(bookmarkIds: List<String>) {
        triggerBookmarkUpdateString(bookmarkIds)
    }

    override fun updatePostListCount(count: String) {
        super.updatePostListCount(count)
        showHeader()
    }

    /** The list/grid switch of the header. */
    override fun loadGridView() {
        attachAdapter()
        amsListener?.getAdapterType(isGrid)
    }

    private fun attachAdapter() {
        recycler.layoutManager = if (isGrid) GridLayoutManager(context, 2) else LinearLayoutManager(context)
        recycler.adapter = feed.newAdapter(isGrid) { postAdapter, states -> onLoadState(postAdapter, states) }
    }

    /** After a load: the posts, or the time-out or no-post image. */
    private fun onLoadState(postAdapter: AMSPostListComposeAdapter, states: CombinedLoadStates?) {
        if (postAdapter != feed.adapter) return
        when {
            states?.refresh is LoadState.Error -> {
                hideProgress()
                showTimeOut()
                amsListener?.onErrorReceived()
            }
            postAdapter.itemCount > 0 -> {
                hideProgress()
                clearTimeOut()
                findViewById<View>(R.id.post_view_list).visibility = View.VISIBLE
                amsListener?.onItemLoaded()
            }
            states?.refresh is LoadState.NotLoading && states.append.endOfPaginationReached -> showNoPost()
        }
    }

    private fun hideProgress() {
        findViewById<View>(R.id.progressBar).visibility = View.GONE
        findViewById<View>(R.id.composeShimmerView).visibility = View.GONE
    }

    companion object {
        private val updateTrigger: MutableLongState = mutableLongStateOf(0L)
        private val bookmarkLongIds: MutableState<List<Long>> = mutableStateOf(emptyList())
        private val bookmarkIdsString: MutableState<List<String>> = mutableStateOf(emptyList())

        /** Changes whenever the bookmarked ids change; the cards re-read their mark then. */
        val bookmarkUpdateTrigger: State<Long> get() = updateTrigger

        val currentBookmarkList: State<List<Long>> get() = bookmarkLongIds

        val currentBookmarkListString: State<List<String>> get() = bookmarkIdsString

        /** Every shown card marks itself bookmarked when its id is in [bookmarkIds]. */
        fun triggerBookmarkUpdateString(bookmarkIds: List<String>) {
            bookmarkIdsString.value = bookmarkIds.toList()
            updateTrigger.longValue++
        }
    }
}
