package posts

import app.webview.PostBlogListFragment
import kotlinx.coroutines.CoroutineScope

/** Starts the post list of [fragment] again (e.g. when the connection is back). */
class LoadPostsCoroutine(private val fragment: PostBlogListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.reloadPosts()
    }
}
