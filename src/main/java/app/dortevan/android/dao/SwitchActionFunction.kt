/*
 * Dispatches on switchId to one of four callbacks, using arg1 and arg1Extra captured at
 * construction plus the value passed to invoke. Ids 0 and 1 pass an entity and a SQLiteConnection
 * to CommonDao_Impl upsert helpers. Id 2 swaps an EmptyActivity's compose content based on a
 * Boolean flag. Every other id reads settings to build the PostBlogListFragment title bar buttons,
 * then starts post loading and refreshes bookmarks.
 */
package app.dortevan.android.dao

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.sqlite.SQLiteConnection

import app.dortevan.android.entity.PageDetailsEntity
import app.dortevan.android.entity.PostDetailsEntity
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.response.settingsResponse.SettingsResponse
import app.dortevan.android.ui.activities.EmptyActivity

import com.obvomex.baselibrary.titlebar.AMSTitleBar

import home.EmptyActivityContent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import posts.LoadPostsCoroutine
import app.webview.PostBlogListFragment

import kotlin.jvm.functions.Function1

class SwitchActionFunction(private val switchId: Int, private val arg1: Any?, private val arg1Extra: Any?) : Function1<Any?, Any> {
    /**
     * The casts assume the argument types match the id, so a mismatch throws ClassCastException,
     * and any unknown id lands in the settings branch.
     */
    override fun invoke(value: Any?): Any = when (switchId) {
        0 -> CommonDao_Impl.upsertPostDetails(arg1 as CommonDao_Impl, arg1Extra as PostDetailsEntity, value as SQLiteConnection)
        1 -> CommonDao_Impl.upsertPageDetails(arg1 as CommonDao_Impl, arg1Extra as PageDetailsEntity, value as SQLiteConnection)
        2 -> {
            val activity = arg1Extra as EmptyActivity
            // A null flag takes the else branch here, while the last branch throws on a null flag.
            if ((value as Boolean?) == true) {
                val bundle = arg1 as Bundle?
                // Only redraw when a language was passed in the extras
                if (bundle != null && bundle.containsKey(API.LANG)) {
                    activity.cvMain.setContent(
                        composableLambdaInstance(-1255058595, true, EmptyActivityContent(activity, 1)) as @Composable () -> Unit
                    )
                }
            } else {
                activity.cvMain.setContent(
                    composableLambdaInstance(836260875, true, EmptyActivityContent(activity, 2)) as @Composable () -> Unit
                )
            }
            Unit
        }
        else -> {
            if (value as Boolean) {
                val list = ArrayList<AMSTitleBar.RightButtonType>()
                val response = arg1 as SettingsResponse?
                if (response?.post_settings?.enablePostSearch != null) {
                    val enablePostSearch = response.post_settings?.enablePostSearch
                    // Search is shown only when enablePostSearch is exactly 1.
                    if (enablePostSearch != null && enablePostSearch == 1) {
                        list.add(AMSTitleBar.RightButtonType.SEARCH)
                    }
                }
                // Bookmark button needs login enabled and bookmarking shown on the listing page
                if (response?.general1?.login_settings?.disable_login_signup_module != 1 && response != null) {
                    // Both flags must be 1, and SEARCH always comes before BOOK in the list.
                    if (response.post_settings?.enableBookmarking?.toInt() == 1 &&
                        response.post_settings?.showBookmarkIconOnPostListingPage?.toInt() == 1
                    ) {
                        list.add(AMSTitleBar.RightButtonType.BOOK)
                    }
                }
                val fragment = arg1Extra as PostBlogListFragment
                // A null response leaves the list empty, and the empty list is still passed on.
                fragment.binding.titleBarPosts.setRightButton(list)
                // launch returns without waiting, so the bookmark refresh below does not wait for
                // the posts to load.
                CoroutineScope(Dispatchers.Main).launch(block = LoadPostsCoroutine(fragment))
                // One bookmark read feeds both the view model ids and the adapter refresh.
                val bookmarkData = APIData.getInstance().getBookmarkData(fragment.requireContext())
                fragment.viewModel.setBookmarkIds(bookmarkData)
                fragment.binding.postView.refreshAdapterDataString(bookmarkData)
            }
            // Only ids 0 and 1 return the upsert result, and every other id yields Unit.
            Unit
        }
    }
}
