package app.dortevan.android.ui.listener

import app.dortevan.android.network.models.ValueListFilter
import app.dortevan.android.network.response.GetAllPagesResponseList

/**
 * What the paging sources (adapters.PostPagingSource, TagsPagingSource) and [q.ShopViewModel] tell the screen
 * showing the list. A screen overrides what it uses.
 */
interface PostPagingListener {
    /** The server refused the user's token (401): the screen drops the saved login. */
    fun onUnauthorized() {}

    /** The first page could not be loaded for want of a connection. */
    fun showTimeOut() {}

    /** A post of a loaded page, kept by the screen to open its details without another call. */
    fun onPostLoaded(post: GetAllPagesResponseList) {}

    /** The filter attributes (categories, tags, others) of the posts. */
    fun onFilterLoaded(filter: ValueListFilter) {}

    /** The number of posts matching the query. */
    fun onTotalCount(count: Int?) {}
}
