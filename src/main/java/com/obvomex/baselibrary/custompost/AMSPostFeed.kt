package com.obvomex.baselibrary.custompost

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The posts behind a post list: the paged data given to the view, shown through an
 * [AMSPostListComposeAdapter] in the view's image ratio and shape; the cards' clicks go to the
 * view's [AMSPostListListener] ([listener]) and, for opening a post, to [onOpen].
 */
internal class AMSPostFeed(
    private val context: Context,
    private val listener: () -> AMSPostListListener?,
    private val onOpen: (AMSPostListValue) -> Unit
) {
    var imageRatio: String? = null
    var imageShape: String? = null

    /** In the bookmarks list a post whose bookmark is taken off leaves the list. */
    var bookmarkList = false

    var adapter: AMSPostListComposeAdapter? = null
        private set

    private var owner: LifecycleOwner? = null
    private var posts: Flow<PagingData<AMSPostListValue>>? = null
    private var collectJob: Job? = null
    private val mainThread = Handler(Looper.getMainLooper())

    /** A new adapter ([grid] cards or rows) showing the posts; [onUpdate] hears its loads and new pages. */
    fun newAdapter(grid: Boolean, onUpdate: (AMSPostListComposeAdapter, CombinedLoadStates?) -> Unit): AMSPostListComposeAdapter {
        val postAdapter = AMSPostListComposeAdapter(
            context,
            grid,
            onItemClicked = onOpen,
            onBookmarkClicked = { isSaved, id, setSaved -> toggleBookmark(isSaved, id, setSaved) },
            onLoginRequired = { listener()?.onLoginClicked() }
        )
        var states: CombinedLoadStates? = null
        postAdapter.addLoadStateListener {
            states = it
            onUpdate(postAdapter, it)
        }
        postAdapter.addOnPagesUpdatedListener { onUpdate(postAdapter, states) }
        adapter = postAdapter
        collect()
        return postAdapter
    }

    fun setPostData(owner: LifecycleOwner, posts: Flow<PagingData<AMSPostListValue>>) {
        this.owner = owner
        this.posts = posts
        collect()
    }

    private fun collect() {
        val postAdapter = adapter ?: return
        val source = posts ?: return
        val lifecycleOwner = owner ?: return
        collectJob?.cancel()
        collectJob = lifecycleOwner.lifecycleScope.launch {
            source.map { page -> page.map { post -> styled(post) } }.collectLatest { postAdapter.submitData(it) }
        }
    }

    private fun styled(post: AMSPostListValue): AMSPostListValue {
        imageRatio?.let { post.imageRatio = it }
        imageShape?.let { post.imageShape = it }
        return post
    }

    /** A card's bookmark icon: the mark flips once the listener reports success. */
    private fun toggleBookmark(isSaved: Boolean, id: String, setSaved: (Boolean) -> Unit) {
        listener()?.onBookmarkClicked(id, !isSaved) { success ->
            mainThread.post {
                if (success) {
                    setSaved(!isSaved)
                    if (bookmarkList && isSaved) adapter?.refresh()
                }
            }
        }
    }
}
