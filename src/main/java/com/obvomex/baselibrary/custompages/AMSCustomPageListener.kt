/*
 * Callbacks that a custom page view sends to its host screen. They cover clicks on blocks, posts,
 * categories, links, buttons, galleries and the title bar, as well as ad slots to fill and
 * keyboard changes.
 */
package com.obvomex.baselibrary.custompages

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar

interface AMSCustomPageListener {
    /**
     * Only loadVideoUrl has a default body, so hosts that play no video may leave it out.
     */
    fun loadVideoUrl(url: String) {}

    fun onImageButtonClick(url: String)

    fun onItemClick(positionItem: AMSPageListValue)

    fun onItemPostClick(positionItem: AMSPostListValue)

    fun onCatTagItemClick(itemId: String, name: String, isCategory: Boolean)

    fun onWebviewRedirection(url: String)

    fun onLoadAdsView(adId: String, adName: String, adType: AMSCustomPagesValue.CustomPagesType, adView: LinearLayout)

    fun onButtonClick(positionItem: AMSCustomPagesValue)

    /**
     * The two overloads differ only in the image view's type, and a host must implement both.
     */
    fun onGalleryItemClick(imageList: MutableList<String>, viewPosition: Int, imageView: ImageView)

    fun onGalleryItemClick(imageList: MutableList<String>, viewPosition: Int, imageView: View)

    fun onKeyboardShow()

    fun onKeyboardHide()

    fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType)

    fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType)

    fun onRefreshButtonClick()
}
