package app.dortevan.android.ui.listener

import app.dortevan.android.network.models.AttributeValues
import app.dortevan.android.network.models.ValueListFilter

/**
 * Between a post list and the filter screen (FilterFragment) it opens: the list hands over its filters, the
 * filter screen edits a copy and hands the chosen attribute terms back. A list overrides what it keeps.
 */
interface FilterListener {
    /** The filter attributes the posts came with (from the list's first page). */
    fun applyFilter(filter: ValueListFilter) {}

    /** The filter being chosen: the list's applied filter with the attribute terms picked so far. */
    fun getPendingFilter(): ValueListFilter = getAppliedFilter()

    fun getAppliedFilter(): ValueListFilter = ValueListFilter()

    /** What the filter screen edits. */
    fun getWorkingFilter(): ValueListFilter = getPendingFilter()

    /** What the filter screen's "clear" returns to. */
    fun getOriginalFilter(): ValueListFilter = getAppliedFilter()

    /** The filter screen's Apply: the attributes with their chosen terms. */
    fun onFiltersChanged(attributeList: ArrayList<AttributeValues>) = onFilterApplied(attributeList)

    fun onFilterApplied(selectedAttributes: ArrayList<AttributeValues>) = onAttributeFilterApplied(selectedAttributes)

    fun onAttributeFilterApplied(attributes: ArrayList<AttributeValues>) {}
}
