package webview

import app.webview.PostBlogListFragment

/**
 * After items of a gallery row were taken out of [cache], the list of [fragment] is loaded again
 * without them ([paths] are the removed items).
 */
suspend fun refreshAfterRemoval(cache: HashMap<String, Any>, fragment: PostBlogListFragment, paths: ArrayList<String>) {
    // Removal happens first so the reload below no longer finds these paths in the cache.
    paths.forEach { cache.remove(it) }
    // A fragment that is not added is not refreshed, but the cache entries above are removed
    // either way.
    if (fragment.isAdded) fragment.onRefreshButtonClick()
}
