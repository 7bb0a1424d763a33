/*
 * Suspends while the row animates to the tile whose index equals the current page.
 */
package home

import androidx.compose.foundation.lazy.LazyListState
import app.dortevan.android.ui.activities.GalleryActivity

internal suspend fun scrollToSelected(listState: LazyListState, activity: GalleryActivity) {
    listState.animateScrollToItem(activity.currentPage)
}
