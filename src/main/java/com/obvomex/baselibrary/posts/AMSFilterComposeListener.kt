/*
 * Callbacks for applying a list of filter models or clearing them.
 */
package com.obvomex.baselibrary.posts

interface AMSFilterComposeListener {
    fun onApplyClick(filterValues: List<AMSFilterModel>)

    fun onClearClick()
}
