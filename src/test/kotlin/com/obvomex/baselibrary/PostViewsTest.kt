/*
 * Tests the post list views and the custom page view built from typed content blocks. Paged posts
 * arrive as a one-page PagingData flow, and the main looper is advanced so that paging and
 * composition settle before nodes are queried. The adapter test rebinds one row to a second post
 * and checks that the row then shows that post's text. Listener entries are cut down to method
 * names, because their arguments follow the name.
 */
package com.obvomex.baselibrary

import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingData
import androidx.test.core.app.ApplicationProvider
import com.obvomex.baselibrary.custompages.AMSCustomPageAdapter
import com.obvomex.baselibrary.custompages.AMSCustomPageListener
import com.obvomex.baselibrary.custompages.AMSCustomPageView
import com.obvomex.baselibrary.custompages.AMSCustomPagesValue
import com.obvomex.baselibrary.custompages.AMSCustomPagesValue.CustomPagesType
import com.obvomex.baselibrary.custompost.AMSPostListComposeAdapter
import com.obvomex.baselibrary.custompost.AMSPostListComposeView
import com.obvomex.baselibrary.custompost.AMSPostListComposeView2
import com.obvomex.baselibrary.custompost.AMSPostListListener
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.posts.AMSFilterModel
import java.time.Duration
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The views of posts: the post list and the page built from content blocks. */
@RunWith(RobolectricTestRunner::class)
class PostViewsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val calls = mutableListOf<String>()

    private fun post(id: String, title: String) = AMSPostListValue().apply {
        itemId = id; itemTitle = title; itemDesc = "About $title"; showExcerpt = true; showBookMark = true
    }

    @Test
    fun postListShowsPagedPostsCountAndBookmarks() {
        val view = showView { AMSPostListComposeView(it) }
        // commit writes the logged-in flag synchronously, so it is stored before the list is
        // created.
        view.context.getSharedPreferences("CMS_SHARED_PREFERENCES", 0).edit().putBoolean("isLoggedIn", true).commit()
        view.setListener(recording<AMSPostListListener>(calls))
        view.createPostList(false, true, true, true)
        // The count is passed with surrounding spaces and shown unchanged, as the later lookup of
        // " 2 " shows.
        view.updatePostListCount(" 2 ")
        view.setPostData(view.context as FragmentActivity, flowOf(PagingData.from(listOf(post("11", "Hello world"), post("12", "Second")))))
        // Marks post 12 as bookmarked by id. Post 11 is not in this list, and tapping its bookmark
        // reports true.
        view.refreshAdapterDataString(listOf("12"))
        // 100 ms of looper time lets the paging flow deliver items and report onItemLoaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        compose.onNodeWithText(" 2 ").assertExists()
        compose.onNodeWithText("Hello world").performClick()
        // Matches a clickable node nested inside the clickable card holding "Hello world", that
        // is, the control whose tap is reported as onBookmarkClicked for post 11.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasClickAction() and hasAnyDescendant(hasText("Hello world"))), useUnmergedTree = true).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf("onItemLoaded", "onItemClickedPageDetail", "onBookmarkClicked 11 true"),
            calls.map { it.substringBefore(" com.") }.distinct()
        )
    }

    @Test
    fun postRowBoundToAnotherPostShowsThatPost() {
        for (grid in listOf(false, true)) {
            val adapter = AMSPostListComposeAdapter(ApplicationProvider.getApplicationContext(), grid, {}, { _, _, _ -> }, {})
            // The HTML description must be shown as plain text: "<p>Trams and <b>tiles</b></p>"
            // appears as "Trams and tiles".
            val first = post("21", "Lisbon").apply { itemDesc = "<p>Trams and <b>tiles</b></p>" }
            // Porto has its translated title and description filled, and after rebinding the row
            // must show that text.
            val shownBefore = post("22", "Porto").apply { itemTitleTrans = itemTitle; itemDescTrans = itemDesc }
            withRow(adapter, listOf(first, shownBefore)) { row ->
                adapter.onBindViewHolder(row, 0)
                compose.onNodeWithText("Trams and tiles").assertExists()
                adapter.onBindViewHolder(row, 1)
                compose.onNodeWithText("Porto").assertExists()
                compose.onNodeWithText("About Porto").assertExists()
            }
        }
    }

    @Test
    fun headerSwitchesToGridBeforeTheListCame() {
        val view = showView { AMSPostListComposeView2(it) }
        view.createPostList(false)
        // The layout toggle is tapped before any list data arrives, and isGrid must still flip.
        compose.onNodeWithContentDescription("").performClick()
        assertTrue(view.isGrid)
    }

    @Test
    fun customPageDrawsItsBlocksAndReportsTheirClicks() {
        val view = showView { AMSCustomPageView(it) }
        view.setPageListener(recording<AMSCustomPageListener>(calls))
        val adapter = AMSCustomPageAdapter()
        adapter.addCustomView(0, AMSCustomPagesValue().apply { setItemType(CustomPagesType.TITLE); setTextValue("About us") })
        adapter.addCustomView(1, AMSCustomPagesValue().apply { setItemType(CustomPagesType.HEADING); setTextValue("Our story") })
        // TEXT blocks hold HTML and are shown without tags, so "Since 1999" is found as plain
        // text.
        adapter.addCustomView(2, AMSCustomPagesValue().apply { setItemType(CustomPagesType.TEXT); setTextValue("<p>Since <b>1999</b></p>") })
        // The button carries a link type and a target. Its tap is recorded as onButtonClick, with
        // the arguments trimmed away in the comparison.
        adapter.addCustomView(3, AMSCustomPagesValue().apply { setItemType(CustomPagesType.BUTTON); setTextValue("Contact"); setLink("email"); setTarget("a@b.c") })
        adapter.addCustomView(4, AMSCustomPagesValue().apply {
            // Tapping the tag reports its id, its name and false, as the expected entry shows.
            setItemType(CustomPagesType.TAG_LIST); setTagsList(arrayListOf(AMSFilterModel().apply { itemId = "5"; itemName = "history" }))
        })
        view.showProgressBar()
        view.setViewAdapter(adapter)
        // The adapter is set before createPageView, and the progress bar is hidden afterwards, so
        // the blocks can be queried once the looper has run.
        view.createPageView(true, true)
        view.hideProgressBar()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        compose.onNodeWithText("About us").assertExists()
        compose.onNodeWithText("Since 1999").assertExists()
        compose.onNodeWithText("Contact").performClick()
        compose.onNodeWithText("history").performClick()
        view.showTimeOut()
        // The retry control of the time-out state is found by its description, and its tap becomes
        // onRefreshButtonClick.
        compose.onNodeWithContentDescription("Try again").performClick()
        assertEquals(listOf("onButtonClick", "onCatTagItemClick 5 history false", "onRefreshButtonClick"), calls.map { it.substringBefore(" com.") })
    }
}
