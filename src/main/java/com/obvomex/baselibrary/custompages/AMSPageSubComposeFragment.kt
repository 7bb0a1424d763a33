/*
 * Shows the sub pages of one page in an AMSPageListComposeView and passes the user's actions up to
 * a parent listener. setMainList must be called before the view is created, because onViewCreated
 * reads the page once to set the heading and build the list. setListener can be called at any
 * time, since each callback reads the listener when it fires. Item clicks go to onItemClick, arrow
 * clicks to add, and the left title button to leftButton with this fragment. Refresh and right
 * button clicks do nothing.
 */
package com.obvomex.baselibrary.custompages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.CommonUtils

/**
 * Subpage for pages view
 */
@StabilityInferred(parameters = 0)
class AMSPageSubComposeFragment: Fragment(), AMSPageListComposeListener {
    /**
     * Bound in onViewCreated. The !! uses there throw NullPointerException if the layout has no
     * view with id pagesView.
     */
    private var pageList: AMSPageListComposeView? = null
    /**
     * While this is null, every forwarded click is silently dropped.
     */
    private var parentListener: AMSPageSubParentListener? = null
    /**
     * Read only in onViewCreated, so setting it later leaves the shown list unchanged.
     */
    private var mainList: AMSPageListValue? = null

    /** The page whose sub pages are listed (its title heads the list). */
    fun setMainList(mainList: AMSPageListValue) {
        this.mainList = mainList
    }

    fun setListener(parentListener: AMSPageSubParentListener) {
        this.parentListener = parentListener
    }

    /**
     * Inflate view
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout of sub pages fragment
        return inflater.inflate(
            R.layout.fragment_ams_page_sub_compose,
            container,
            false
        )
    }

    /**
     * Create View
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageList = view.findViewById(R.id.pagesView)
        if (mainList != null)
            CommonUtils.showLogsError("main list - " + mainList!!.itemTitle)

        // A null page gives an empty heading rather than skipping the call.
        pageList!!.setTitleHeading(mainList?.itemTitle ?: "")
        pageList!!.setPageListener(this)
        // With no sub list the list is never created; otherwise a new mutable copy of the sub list
        // is passed.
        if (mainList?.pageSubList != null)
            pageList!!.createPageList(mainList?.pageSubList!!.toMutableList())
    }

    /**
     * On sub item page list click
     */
    override fun onItemClick(positionItem: AMSPageListValue) {
        parentListener?.onItemClick(positionItem)
    }

    /**
     * On sub page click
     */
    override fun onArrowClicked(positionItem: AMSPageListValue) {
        CommonUtils.showLogsError("arrow  Clicked")
        parentListener?.let {
            it.add(positionItem)
        }
    }

    /**
     * On refresh button click
     */
    override fun onRefreshButtonClick() {

    }

    /**
     * Left and right button clicks
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        CommonUtils.showLogsError("Inside left")
        parentListener?.leftButton(this)
    }

    /**
     * On right button click
     */
    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {

    }
}
