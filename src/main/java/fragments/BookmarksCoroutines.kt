package fragments

/** Empties the bookmark list before it is loaded with new attribute filters. */
class ClearPostsCoroutine(private val fragment: BookmarksFragment) {
    /**
     * Suspends until the view model has cleared the list.
     */
    suspend fun onLaunch() = fragment.viewModel.clearPosts()
}

/** Starts the bookmark list. */
class LoadPostsCoroutine(private val fragment: BookmarksFragment) {
    suspend fun onLaunch() = fragment.viewModel.loadPosts()
}

/** Loads the filter attributes of the bookmark list. */
class LoadFilterAttributesCoroutine(private val fragment: BookmarksFragment) {
    suspend fun onLaunch() = fragment.viewModel.loadFilterAttributes()
}

/** Starts the bookmark list again (sorting, filters or a refresh). */
class ReloadPostsCoroutine(private val fragment: BookmarksFragment) {
    suspend fun onLaunch() = fragment.viewModel.reloadPosts()
}

/**
 * Takes an unbookmarked post out of the local copy: the bookmarks table and the post's bookmark mark.
 * [bookmarkIds] are the ids left bookmarked.
 */
class RemoveBookmarkCoroutine(
    private val fragment: BookmarksFragment,
    private val postId: String,
    private val bookmarkIds: ArrayList<String>
) {
    suspend fun onLaunch() {
        // The kept ids are set first, then the post is taken out of the lists.
        fragment.viewModel.setBookmarkIds(bookmarkIds)
        // The first list is empty; only postId goes in the second.
        fragment.viewModel.updateLists(mutableListOf(), mutableListOf(postId))
    }
}
