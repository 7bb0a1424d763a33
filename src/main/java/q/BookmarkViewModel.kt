package q

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.dortevan.android.network.APIData

/**
 * The activity's bookmark changes shared by its screens: a screen records a change in [bookmarkMap] and
 * publishes it ([refresh] or [bookmarkState]); the other lists take [bookmarkUpdates] to redraw their icons.
 */
class BookmarkViewModel(application: Application) : AndroidViewModel(application) {

    /** Post id -> bookmarked, as the screens changed them. */
    val bookmarkMap: MutableMap<String, Boolean> = LinkedHashMap()

    /** Set after [bookmarkMap] changed: publishes it. */
    val bookmarkState = MutableLiveData<Unit>()

    /** A copy of [bookmarkMap] at each publication. */
    val bookmarkUpdates: LiveData<Map<String, Boolean>?> = bookmarkState.map { HashMap(bookmarkMap) }

    /** The bookmarked ids of each publication, comma-separated. */
    val bookmarkResults: LiveData<String?> = bookmarkUpdates.map { map -> map?.filterValues { it }?.keys?.joinToString(",") }

    /** Takes the changes made offline and not sent yet (the pending map) and publishes them. */
    fun refresh() {
        bookmarkMap.putAll(APIData.getInstance().getBookmarkList(getApplication()))
        bookmarkState.value = Unit
    }
}
