/*
 * Called with a success flag after a bookmark request; on true it removes every id in itemIds from
 * the shared bookmarks map and saves a copy through APIData. Both mode branches perform the same
 * steps, and false changes nothing.
 */
package app.webview

import app.dortevan.android.network.APIData

class BookmarkSaver(
    val itemIds: ArrayList<String>,
    val bookmarks: HashMap<String, Any>,
    val owner: PageDetailFragment,
    val mode: Int
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        when (mode) {
            0 -> {
                if (success) {
                    // remove all from bookmarks then save
                    for (itemId in itemIds) {
                        bookmarks.remove(itemId)
                    }
                    // Removal mutates the caller's map; the saved argument is a separate HashMap
                    // built after removal.
                    APIData.getInstance().saveBookmarkList(HashMap(bookmarks), owner.requireContext())
                }
            }

            else -> {
                if (success) {
                    for (itemId in itemIds) {
                        bookmarks.remove(itemId)
                    }
                    APIData.getInstance().saveBookmarkList(HashMap(bookmarks), owner.requireContext())
                }
            }
        }
    }
}
