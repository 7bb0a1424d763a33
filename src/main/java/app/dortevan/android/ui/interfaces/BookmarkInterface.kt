package app.dortevan.android.ui.interfaces

/** A post's bookmark icon was toggled; [isSuccess] gets whether the change was saved. */
interface BookmarkInterface {
    fun onBookmarkClicked(id: String, isBookmark: Boolean, isSuccess: (Boolean) -> Unit)
}
