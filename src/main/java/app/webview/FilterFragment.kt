/*
 * Shows a filter screen built from the ValueListFilter of the fragment stored in filterListener,
 * and turns the user's choices back into attribute lists. When the view is created, that
 * listener's working filter becomes originalFilter and is deep-copied into workingFilter.
 * populateItems then converts the attribute list into a two-level list of AMSFilterModel groups
 * and options for categoryItems. Tapping a group opens CategoryItemsFragment with this fragment as
 * filterSource. Apply rebuilds the attributes, sends them to the listener's onFiltersChanged and
 * removes this screen, while clear or the right button reloads the listener's original filter.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dortevan.android.databinding.FragmentFilterBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.models.AttributeValues
import app.dortevan.android.network.models.ValueListFilter
import app.dortevan.android.network.response.Values
import app.dortevan.android.ui.activities.HomeActivity
import app.dortevan.android.ui.listener.FilterListener
import com.obvomex.baselibrary.posts.AMSFilterComposeListener
import com.obvomex.baselibrary.posts.AMSFilterMainListListener
import com.obvomex.baselibrary.posts.AMSFilterModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import apicall.ApiCallRunner
import renlezo.AppLogger
import common.BaseFragment
import repository.ApiRepository
import q.ShopViewModel

class FilterFragment : BaseFragment<ShopViewModel, FragmentFilterBinding, ApiRepository>(), AMSTitleBarListener, AMSFilterMainListListener, FilterListener, AMSFilterComposeListener {

    /**
     * Holds the filter as received from filterListener. populateItems and the group-hiding checks
     * read it, and resetFilters replaces it.
     */
    @JvmField
    var originalFilter: ValueListFilter? = ValueListFilter()
    /**
     * Holds a deep copy of originalFilter, so edits to it leave originalFilter unchanged.
     * getAttribute and getWorkingFilter read this copy.
     */
    @JvmField
    var workingFilter: ValueListFilter? = ValueListFilter()
    /**
     * Holds the filter built by the latest onApplyClick. Nothing else in this class reads it.
     */
    var resultFilter: ValueListFilter? = ValueListFilter()
    /**
     * Declared as a BaseFragment but cast to FilterListener at each use. A listener without that
     * interface throws ClassCastException, which is caught only in onViewCreated.
     */
    var filterListener: BaseFragment<*, *, *>? = null

    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }

    /**
     * Each attribute becomes a group whose children are its available values. For example, values
     * [red, blue] with selected [blue] give red unselected and blue selected.
     */
    fun populateItems(attributeList: ArrayList<AttributeValues>) {
        try {
            val originals = HashMap<String, AttributeValues>()
            val arrayList: ArrayList<AMSFilterModel> = ArrayList()

            for (at in attributeList) {
                at.aId?.let { originals.put(it, at) }

                val amsFilterModel = AMSFilterModel()
                amsFilterModel.itemId = at.aId
                amsFilterModel.itemName = at.aLabel
                // Counts the selected values, not the available ones.
                amsFilterModel.size = at.selectedAttributeList.size

                val amsInnerFilterModelArrayList: ArrayList<AMSFilterModel> = ArrayList()

                for (values in at.attributeList) {
                    val amsInnerFilterModel = AMSFilterModel()
                    amsInnerFilterModel.itemId = values.id
                    amsInnerFilterModel.itemName = values.name

                    val smp = ArrayList<Values>()
                    for (selectedValue in at.selectedAttributeList) {
                        // Matching is by id only, so a selected value whose id is not among the
                        // available values adds no option.
                        if (selectedValue.id == values.id) {
                            smp.add(selectedValue)
                        }
                    }
                    if (smp.isEmpty()) {
                        amsInnerFilterModel.selected = false
                    } else {
                        amsInnerFilterModel.selected = true
                    }
                    amsInnerFilterModelArrayList.add(amsInnerFilterModel)
                }
                amsFilterModel.itemList = amsInnerFilterModelArrayList

                // Hides the post_tag group when the filter came from tags, and the category group
                // when it came from a category. The dimension the list was opened on therefore
                // cannot be changed here.
                if (originalFilter != null && originalFilter!!.isFromTags && at.aId == "post_tag") {
                    //Do nothing
                } else if (originalFilter != null && originalFilter!!.isFromCategory && at.aId == "category") {
                    //Do nothing
                } else {
                    arrayList.add(amsFilterModel)
                }
            }
            // If the list is empty or every group is hidden, loadData is skipped and the view
            // keeps whatever it showed before.
            if (arrayList.size > 0) {
                binding.categoryItems.loadData(arrayList, ArrayList())
            }
        } catch (e: Exception) {
            AppLogger.TAG
            e.printStackTrace()
        }
    }

    /**
     * Hides the bottom bar while this screen is resumed; onStop asks the activity to restore it.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as HomeActivity).hideBottomBar()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as HomeActivity).updateBottomBarVisibility()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBarFilter.setTitleBarListener(this)
        binding.titleBarFilter.setTitleBarStaticHeading("Filter")
        binding.titleBarFilter.setRightButton(AMSTitleBar.RightButtonType.NONE)

        // With no listener, both filters keep the empty defaults from field initialisation. A null
        // attributeList makes the !! in populateItems throw, which is caught below.
        try {
            if (filterListener != null) {
                val listScreen = (filterListener as FilterListener)
                originalFilter = listScreen.getWorkingFilter()
                workingFilter = originalFilter!!.deepCopy()
            }

            if (originalFilter != null) {
                binding.categoryItems.setFilterListener(this)
                populateItems(originalFilter?.attributeList!!)
            }
        } catch (e: Exception) {
            AppLogger.TAG
            e.printStackTrace()
        }
    }

    /**
     * Returns a new AttributeValues holding the fields of the working-filter entry with this id.
     * Its two lists are the same list objects as in workingFilter, not copies. If several entries
     * match, the last one wins. With no match, a null filter or an empty list, it returns a fresh
     * default AttributeValues.
     */
    fun getAttribute(id: String): AttributeValues {
        var attributesValues = AttributeValues()

        if (workingFilter == null) {
            return attributesValues
        } else if (workingFilter?.attributeList == null || workingFilter?.attributeList!!.isEmpty()) {
            return attributesValues
        } else {
            val list: ArrayList<AttributeValues> = workingFilter?.attributeList!!

            for (attributes in list) {
                if (attributes.aId == id) {
                    attributesValues.aId = attributes.aId
                    attributesValues.aLabel = attributes.aLabel
                    attributesValues.attributeList = attributes.attributeList
                    attributesValues.selectedAttributeList = attributes.selectedAttributeList
                }
            }
        }

        return attributesValues
    }

    /**
     * Opens the option screen for the tapped group, passing the group id under API.CATEGORY_ID.
     * The isSelected flag is not used.
     */
    override fun onItemListClick(itemList: AMSFilterModel, isSelected: Boolean) {
        val categoryItemsFragment = CategoryItemsFragment()
        val bundle = Bundle()
        bundle.putString(API.CATEGORY_ID, itemList.itemId)
        categoryItemsFragment.filterSource = this
        categoryItemsFragment.setArguments(bundle)

        addFragment(categoryItemsFragment)
    }

    /**
     * Left empty, so calls through FilterListener on this fragment do not change its state.
     */
    override fun onFiltersChanged(attributeList: ArrayList<AttributeValues>) {

    }

    /**
     * Every option goes into attributeList, and selected options also go into
     * selectedAttributeList as separate Values objects. For example, options A (selected) and B
     * give available [A, B] and selected [A].
     */
    override fun onApplyClick(filterValues: List<AMSFilterModel>) {
        resultFilter = ValueListFilter()

        val attributeList = ArrayList<AttributeValues>()

        for (amsFilterModel in filterValues) {
            val attributesValues = AttributeValues()
            attributesValues.aId = amsFilterModel.itemId
            attributesValues.aLabel = amsFilterModel.itemName
            val selectedAttList: ArrayList<Values> = ArrayList()
            val availableAttList: ArrayList<Values> = ArrayList()
            val list: MutableList<AMSFilterModel> = amsFilterModel.itemList ?: ArrayList()
            for (value in list) {
                val values = Values()
                if (value.selected) {
                    values.id = value.itemId
                    values.name = value.itemName
                    selectedAttList.add(values)
                }
                values.id = value.itemId
                values.name = value.itemName
                availableAttList.add(values)
            }

            attributesValues.selectedAttributeList = selectedAttList
            attributesValues.attributeList = availableAttList

            attributeList.add(attributesValues)
        }
        resultFilter?.attributeList = attributeList

        // The listener is notified before this fragment removes itself.
        if (filterListener != null) {
            (filterListener as FilterListener).onFiltersChanged(attributeList)
        }
        // Removal errors, for example when the fragment is no longer attached to an activity, are
        // only logged.
        try {
            (requireActivity() as HomeActivity).removeFragment(this)
        } catch (e: java.lang.Exception) {
            AppLogger.TAG
            e.printStackTrace()
        }
    }

    /**
     * Reloads from the listener's original filter, not its working one, then redraws the list and
     * re-copies workingFilter from it. A null filter or attributeList throws here uncaught.
     */
    fun resetFilters() {
        if (filterListener != null) {
            originalFilter = (filterListener as FilterListener).getOriginalFilter()
        }
        populateItems(originalFilter?.attributeList!!)
        workingFilter = originalFilter!!.deepCopy()
    }

    override fun onClearClick() {
        resetFilters()
    }

    /**
     * The !! throws if workingFilter has been set to null.
     */
    override fun getWorkingFilter(): ValueListFilter {
        return workingFilter!!
    }

    override fun getOriginalFilter(): ValueListFilter {
        return originalFilter!!
    }

    /**
     * Back handling is delegated to the base class with this fragment.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        updateTitleBar(leftButton, this)
    }

    /**
     * After the base handling, resets the filters exactly as onClearClick does.
     */
    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        super.onRightButtonClick(rightButton)
        resetFilters()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFilterBinding {
        return FragmentFilterBinding.inflate(inflater, container, false);
    }

    /**
     * Builds the repository from the ApiInterface service only, with no database or network
     * manager.
     */
    override fun createRepository(): ApiRepository {
        val api = remoteDataSource.buildApi(ApiInterface::class.java)
        return ApiRepository(api = api, database = null, networkManager = null)
    }
}
