/*
 * Recomputes whether a post card is bookmarked and writes the answer into the card's bookmark
 * state. When the user is logged out, the state is always set to false. Otherwise the item id is
 * looked up in both a numeric and a string bookmark list, and a hit in either list counts. The
 * global update trigger is only read here to be logged.
 */
package com.obvomex.baselibrary.custompost

import androidx.compose.runtime.State
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineScope

class PostCardBookmarkSync
    (
    private val isLoggedIn: Boolean,
    private val item: AMSPostListValue,
    private val globalUpdateTrigger: State<Long>,
    private val currentBookMarkStatus: androidx.compose.runtime.MutableState<Boolean>,
    private val currentBookmarkList: androidx.compose.runtime.State<List<Long>>,
    private val currentBookmarkListString: androidx.compose.runtime.State<List<String>>
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope){

        SentryLogcatAdapter.e("BookMarkReSync", "Compose: LaunchedEffect triggered - isLoggedIn: ${isLoggedIn}, itemId: ${item.itemId}, trigger: ${AMSPostListComposeAdapter.readGlobalUpdateTrigger(globalUpdateTrigger)}")
        // Returning early skips both list lookups, so a logged-out user never sees a bookmark.
        if (!isLoggedIn) {
            SentryLogcatAdapter.e("BookMarkReSync", "Compose: Clearing bookmark status for item ${item.itemId}")
            AMSPostListComposeAdapter.writeBookmarkStatus(currentBookMarkStatus, false)
            return
        }
        // The item counts as bookmarked if its id is in either list
        val isBookmarkedFromLongList = item.itemId?.toLongOrNull()?.let { itemIdLong ->
            AMSPostListComposeAdapter.readBookmarkList(currentBookmarkList).contains(itemIdLong)
        } ?: false

        // This compares exact text, so the id "007" finds 7 in the numeric list but finds only
        // "007" in this list.
        val isBookmarkedFromStringList = item.itemId?.let { itemIdString ->
            AMSPostListComposeAdapter.readBookmarkListString(currentBookmarkListString).contains(itemIdString)
        } ?: false

        val newBookmarkStatus = isBookmarkedFromLongList || isBookmarkedFromStringList
        SentryLogcatAdapter.e("BookMarkReSync", "Compose: Setting bookmark status to $newBookmarkStatus for item ${item.itemId} (longList: $isBookmarkedFromLongList, stringList: $isBookmarkedFromStringList)")
        AMSPostListComposeAdapter.writeBookmarkStatus(currentBookMarkStatus, newBookmarkStatus)
    }


}
