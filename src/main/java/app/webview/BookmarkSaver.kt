package app.webview

import app.dortevan.android.network.APIData

class BookmarkSaver(
    val itemIds: ArrayList<String>,
    val bookmarks: HashMap<String, Any>,
    val owner: PageDetailFragment,
    val mode: Int
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        when (mode) {
            0 -> {
                if (checked) {
                    // remove all from bookmarks then save
                    for (itemId in itemIds) {
                        bookmarks.remove(itemId)
                    }
                    APIData.getInstance().saveBookmarkList(HashMap(bookmarks), owner.requireContext())
                }
            }

            else -> {
                if (checked) {
                    for (itemId in itemIds) {
                        bookmarks.remove(itemId)
                    }
                    APIData.getInstance().saveBookmarkList(HashMap(bookmarks), owner.requireContext())
                }
            }
        }
    }
}
