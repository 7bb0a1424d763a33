/*
 * Called with an item id and checked state, it routes by mode: 0 forwards to PageDetailFragment,
 * any other value treats host as PostBlogListFragment. A host of the wrong type throws
 * ClassCastException.
 */
package app.webview

import app.dortevan.android.network.APIData
import common.BaseFragment

class BookmarkToggle(
    val host: BaseFragment<*, *, *>,
    val mode: Int
) : (String, Boolean) -> Unit {

    override fun invoke(itemId: String, checked: Boolean) {
        when (mode) {
            0 -> {
                (host as PageDetailFragment).onBookmarkClicked(itemId, checked) {
                }
            }
            else -> {
                (host as PostBlogListFragment).apply {
                    val bookmarks = APIData.getInstance().getBookmarkData(requireContext())
                    val bookmarkList = ArrayList(bookmarks)
                    if (checked) {
                        // Adding only when absent prevents duplicates; removing an id that is not
                        // present leaves the list unchanged.
                        if (!bookmarkList.contains(itemId)) bookmarkList.add(itemId)
                    } else {
                        bookmarkList.remove(itemId)
                    }
                    // The stored data, the view model and the adapter all get this same list
                    // instance.
                    APIData.getInstance().setBookmarkData(requireContext(), bookmarkList)
                    viewModel.bookmarkIds = bookmarkList
                    binding.postView.refreshAdapterDataString(bookmarkList)
                    onBookmarkClicked(itemId, checked) {
                    }
                }
            }
        }
    }
}
