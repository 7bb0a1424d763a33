package app.webview

import app.dortevan.android.network.APIData
import java.util.ArrayList
import java.util.HashMap

/**
 * Handles bookmark callback results.
 * Both types follow the same pattern: on success, remove the given ids from the bookmarks
 * and save the remaining bookmark list to local storage.
 */
class BookmarkSaveHandler(
    private val type: Int,
    private val bookmarkIds: ArrayList<String>,
    private val bookmarks: HashMap<String, Any>,
    private val fragment: SplashFragment
) : (Any?) -> Unit {
    override fun invoke(success: Any?) {
        when (type) {
            0 -> {
                // The cast throws if the result is null or not a Boolean. A false result leaves
                // both the map and the stored list untouched.
                if (success as Boolean) {
                    for (ids in bookmarkIds) {
                        // Ids missing from the map, or repeated, are ignored because removing an
                        // absent key does nothing.
                        bookmarks.remove(ids)
                    }
                    // The remaining entries are copied into a new map before saving, so the saved
                    // map is not the bookmarks map itself.
                    val bookmarkList = HashMap<String, Any?>(bookmarks)
                    APIData.instance.saveBookmarkList(
                        bookmarkList,
                        fragment.requireContext()
                    )
                }
            }
            else -> {
                if (success as Boolean) {
                    for (ids in bookmarkIds) {
                        bookmarks.remove(ids)
                    }
                    val bookmarkList = HashMap<String, Any?>(bookmarks)
                    APIData.instance.saveBookmarkList(
                        bookmarkList,
                        fragment.requireContext()
                    )
                }
            }
        }
    }
}
