/*
 * Exercises list-related views: a sort bottom sheet shown through a fragment manager, the filter
 * list, the tag list with its time-out state, and product cards and adapters. Sheet tests build a
 * FragmentActivity with Robolectric and idle the main looper after showing and after tapping,
 * because fragment transactions and dismissal run as posted work. Adapter tests bind one row
 * holder to two items in turn, to check that a reused row shows the newer item and acts on it.
 * Listeners append strings to calls, and each test compares that list with the expected sequence.
 */
package com.obvomex.baselibrary

import android.os.Looper
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextDecoration
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.custompost.AMSProductListener
import com.obvomex.baselibrary.custompost.AMSRelatedProductAdapter
import com.obvomex.baselibrary.custompost.RelatedProductItem
import com.obvomex.baselibrary.posts.AMSFilterComposeListener
import com.obvomex.baselibrary.posts.AMSFilterComposeView
import com.obvomex.baselibrary.posts.AMSFilterMainListListener
import com.obvomex.baselibrary.posts.AMSFilterModel
import com.obvomex.baselibrary.posts.AMSSortingComposeView
import com.obvomex.baselibrary.posts.AMSSortingListener
import com.obvomex.baselibrary.posts.AMSSortingValue
import com.obvomex.baselibrary.posts.AMSValueList
import com.obvomex.baselibrary.product.AMSProductListComposeAdapter
import com.obvomex.baselibrary.tagsCat.AMSCategoryComposeListener
import com.obvomex.baselibrary.tagsCat.AMSCategoryValue
import com.obvomex.baselibrary.tagsCat.AMSTagComposeView
import com.obvomex.baselibrary.utils.AMSViewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Lists and their sheets: sorting, filter, tags, product cards. */
@RunWith(RobolectricTestRunner::class)
class ListViewsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val calls = mutableListOf<String>()

    @Test
    fun sortSheetTicksThePickedOrderAndCloses() {
        // setup moves the activity to the resumed state, so a sheet can be shown through its
        // fragment manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val sorting = AMSSortingValue().apply {
            // Latest starts ticked. Picking Featured must move the tick, so the later map of
            // sortCheck gives [true, false].
            sortingList = listOf(AMSValueList(0, "Featured", false), AMSValueList(1, "Latest", true))
        }
        val sheet = AMSSortingComposeView()
        // The true passed here comes back as the third callback value, as the expected "0 Featured
        // true" shows.
        sheet.setSortingList(sorting, true)
        sheet.setListener(object : AMSSortingListener {
            override fun onItemClick(value: Int, name: String, isStory: Boolean) { calls += "$value $name $isStory" }
            override fun onCloseClick() { calls += "close" }
        })
        sheet.show(activity.get().supportFragmentManager, "sort")
        // Showing a dialog fragment is a posted transaction; idling commits it so its composed
        // content can be queried.
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("Sort by").assertExists()
        compose.onNodeWithText("Featured").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("0 Featured true"), calls)
        assertEquals(listOf(true, false), sorting.sortingList.map { it.sortCheck })
        // Depending on whether the dismiss transaction has run yet, the sheet is either being
        // removed or already detached; either state passes.
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        // recreated by the system without its sort values and listener, the sheet closes
        sheet.show(activity.get().supportFragmentManager, "sort")
        shadowOf(Looper.getMainLooper()).idle()
        // After recreate, activity.get() returns the new activity, so the lookup below uses the
        // restored fragment manager.
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.get().supportFragmentManager.findFragmentByTag("sort"))
    }

    @Test
    fun filterListCountsChosenValuesAndAppliesThem() {
        val view = showView { AMSFilterComposeView(it) }
        val red = AMSFilterModel().apply { itemId = "red"; itemName = "Red" }
        val color = AMSFilterModel().apply { itemId = "color"; itemName = "Colour"; itemList = mutableListOf(red) }
        // One object implements both interfaces, so the group-row tap, Apply and Clear all land in
        // the same list.
        val listener = object : AMSFilterComposeListener, AMSFilterMainListListener {
            override fun onApplyClick(filterValues: List<AMSFilterModel>) { calls += "apply ${filterValues.map { it.itemName }}" }
            override fun onClearClick() { calls += "clear" }
            override fun onItemListClick(itemList: AMSFilterModel, isSelected: Boolean) { calls += "open ${itemList.itemName} $isSelected" }
        }
        view.setFilterListener(listener)
        // The second argument lists chosen value ids. Because red matches it, the Colour group
        // shows a count of 1.
        view.loadData(arrayListOf(color), arrayListOf("red"))
        compose.onNodeWithText("1").assertExists()
        // The group holds a chosen value, so its tap reports isSelected as true.
        compose.onNodeWithText("Colour").performClick()
        compose.onNodeWithText("Apply").performClick()
        compose.onNodeWithText("Clear").performClick()
        assertEquals(listOf("open Colour true", "apply [Colour]", "clear"), calls)
        // the same models again, their value cleared: the count goes
        red.selected = false
        view.loadData(arrayListOf(color), arrayListOf())
        compose.onNodeWithText("1").assertDoesNotExist()
    }

    @Test
    fun tagListShowsTagsAndRetriesFromTheTimeOutImage() {
        val view = showView { AMSTagComposeView(it) }
        view.setListener(object : AMSCategoryComposeListener {
            override fun onArrowClick(positionItem: AMSPageListValue) {}
            override fun onItemClick(positionItem: AMSPageListValue) { calls += "tag ${positionItem.itemTitle}" }
            override fun onRefreshButtonClick() {}
            override fun onTimeOutClicked() { calls += "retry" }
        })
        view.showProgressBarTag(true, AMSCategoryValue())
        view.createTagListView(arrayListOf(AMSPageListValue().apply { itemId = "7"; itemTitle = "Travel" }), AMSCategoryValue().apply { uiType = 2 })
        view.hideProgressBarTag("test")
        compose.onNodeWithText("Travel").performClick()
        // showTimeOut replaces the list with the time-out image. Tapping that image is recorded as
        // retry, after the earlier tag tap.
        view.showTimeOut()
        compose.onNodeWithContentDescription("").performClick()
        assertEquals(listOf("tag Travel", "retry"), calls)
    }

    @Test
    fun productCardShowsPriceAndAddsToCart() {
        val host = showView { ComposeView(it) }
        val product = AMSPostListValue().apply {
            // The product is on sale with both prices set; the card must show the regular $9. The
            // later tap relies on the add-to-cart button being present with stock and
            // enableAddToCart set.
            id = "p1"; itemTitle = "Tea cup"; price = "$9"; salePrice = "$7"; priceNum = "9"; onSale = true
            type = "simple"; stockQuantity = 3; enableAddToCart = true
        }
        host.setContent {
            RelatedProductItem(
                product, AMSViewUtils, Color.White, Color.Gray, Color.Black, Color.Black, Color.Gray, Color.LightGray,
                host.context, { calls += "open" }, { _, _ -> }, { _, _ -> }, Color.Blue, "RelatedProducts"
            ) { calls += "cart $it" }
        }
        compose.onNodeWithText("$9").assertExists()
        compose.onNodeWithText("Tea cup").performClick()
        compose.onNodeWithText("Add to cart").performClick()
        assertEquals(listOf("open", "cart 1"), calls)
    }

    @Test
    fun productRowBoundToAnotherProductShowsItsTitleAndQuantity() {
        val listener = object : AMSProductListener {
            override fun addToCart(item: AMSPostListValue, quantity: Int) { calls += "cart ${item.itemTitle} $quantity" }
            override fun isIAP(id: String, isIAP: (Boolean) -> Unit) {}
            override fun openProductDetails(item: AMSPostListValue) {}
            override fun wishlistClicked(itemId: String, isAdded: Boolean, isSuccess: (Boolean) -> Unit) {}
        }
        // Each product has its own cartQuantity, 2 for Tea cup and 4 for Mug, so the quantity
        // shown tells which item the row is bound to.
        fun product(title: String, quantity: Int) = AMSPostListValue().apply {
            itemId = title; itemTitle = title; itemTitleTrans = title; type = "simple"; stockQuantity = 9; enableAddToCart = true
            cartQuantity = quantity
        }
        // List and grid layouts each get a fresh adapter; calls gathers entries across both
        // passes.
        for (grid in listOf(false, true)) {
            val adapter = AMSProductListComposeAdapter(ApplicationProvider.getApplicationContext(), grid, listener)
            withRow(adapter, listOf(product("Tea cup", 2), product("Mug", 4))) { row ->
                adapter.onBindViewHolder(row, 0)
                compose.onNodeWithText("Tea cup").assertExists()
                adapter.onBindViewHolder(row, 1)
                compose.onNodeWithText("Mug").assertExists()
                compose.onNodeWithText("4").assertExists()
                // Taps the first clickable node that shares a parent with the quantity text field.
                // Starting from Mug's 4, the reported quantity is 3, one less.
                compose.onAllNodes(hasClickAction() and hasAnySibling(hasSetTextAction()), useUnmergedTree = true)[0].performClick()
            }
        }
        // There is one entry per layout pass and both name Mug, so each rebound row acted on the
        // second product, not the first.
        assertEquals(listOf("cart Mug 3", "cart Mug 3"), calls)
    }

    @Test
    fun relatedProductCardStrikesTheRegularPriceAndOpensFromItsImage() {
        val product = AMSPostListValue().apply {
            id = "p2"; itemTitle = "Teapot"; price = "$20"; salePrice = "$15"; priceNum = "20"; onSale = true; type = "variable"
        }
        showView {
            // A holder is created under a throwaway FrameLayout, bound to position 0, and its
            // compView is what showView attaches.
            AMSRelatedProductAdapter(it, false, recording<AMSProductListener>(calls), listOf(product)) { _, _, _ -> }
                .run { onCreateViewHolder(FrameLayout(it), 0).also { row -> onBindViewHolder(row, 0) }.compView }
        }
        val layout = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the list with the laid-out text, which exposes the style the
        // $20 node was drawn with.
        compose.onNodeWithText("$20", useUnmergedTree = true).fetchSemanticsNode()
            .config[SemanticsActions.GetTextLayoutResult].action?.invoke(layout)
        assertEquals(TextDecoration.LineThrough, layout.single().layoutInput.style.textDecoration)
        // onAll tolerates several nodes carrying this description and taps the first, which
        // belongs to the only card.
        compose.onAllNodesWithContentDescription("logo")[0].performClick()
        // Recorded arguments follow the method name and begin with the package prefix;
        // substringBefore drops them, leaving just the name.
        assertEquals(listOf("openProductDetails"), calls.map { it.substringBefore(" com.") })
    }
}
