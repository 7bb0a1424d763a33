package app.dortevan.android.ui.listener

import app.dortevan.android.network.models.ValueListFilter
import app.dortevan.android.network.response.GetAllPagesResponseList

/**
 * What the paging sources (adapters.PostPagingSource, TagsPagingSource) and [q.ShopViewModel] tell the screen
 * showing the list. A screen overrides what it uses.
 */
interface PostPagingListener {
    /** The server refused the user's token (401): the screen drops the saved login (under the screens' names). */
    fun onUnauthorized() {
        onPageLoadComplete()
        clearSavedLogin()
        clearLoginData()
    }

    fun onPageLoadComplete() {}

    fun clearSavedLogin() {}

    fun clearLoginData() {}

    /** The first page could not be loaded for want of a connection. */
    fun showTimeOut() {}

    /** A post of a loaded page, kept by the screen to open its details without another call. */
    fun onPostLoaded(post: GetAllPagesResponseList) = cachePost(post)

    fun cachePost(post: GetAllPagesResponseList) {}

    /** The filter attributes (categories, tags, others) of the posts, for a screen with a filter. */
    fun onFilterLoaded(filter: ValueListFilter) {
        (this as? FilterListener)?.applyFilter(filter)
    }

    /** The number of posts matching the query. */
    fun onTotalCount(count: Int?) = updatePostCount(count)

    fun updatePostCount(count: Int?) {}

    /** Page-list screens' hooks (tags, page details). */
    fun onFilterApplied(status: ValueListFilter?) {}

    fun onPageSelected(position: Int?) {}

    fun onPagesLoaded(model: GetAllPagesResponseList?) {}

    fun onPageDataLoaded(pageData: GetAllPagesResponseList?) {}

    fun onCountSelected(count: Int?) {}

    fun isOfflineModeEnabled(): Boolean = false
}
