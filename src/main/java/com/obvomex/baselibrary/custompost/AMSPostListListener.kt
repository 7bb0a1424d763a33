/*
 * Callbacks from the post list view and its cards. The three-argument onItemClickedPageDetail,
 * onItemLoaded and onErrorReceived have empty defaults, so implementers may skip them.
 */
package com.obvomex.baselibrary.custompost

interface AMSPostListListener {
    fun onSortingClicked()

    fun onFilterClicked()

    fun onItemClickedPageDetail(itemId: AMSPostListValue)

    fun onItemClickedPageDetail(positionItem: AMSPostListValue?, noPost: Boolean, selectedItemType: Int) {}

    fun onRefreshButtonClick()

    fun onBookmarkClicked(id: String, status: Boolean, isSuccess: (Boolean) -> Unit)

    fun onLoginClicked()

    fun getPostResponse()

    fun getAdapterType(isGrid: Boolean)

    fun onItemLoaded() {}

    fun onErrorReceived() {}
}
