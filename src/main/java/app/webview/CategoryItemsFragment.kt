package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.dortevan.android.databinding.FragmentCategoryItemsBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.ApiInterface
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import common.BaseFragment
import q.ShopViewModel
import repository.ApiRepository

/**
 * The terms of one filter attribute (a row of [filterSource], arg CATEGORY_ID = the attribute's id), ticked when
 * chosen. A tick changes the filter screen's working filter at once and its row shows the new count.
 */
class CategoryItemsFragment : BaseFragment<ShopViewModel, FragmentCategoryItemsBinding, ApiRepository>(),
    AMSTitleBarListener {

    lateinit var filterSource: FilterFragment

    override fun getViewModelClass() = ShopViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCategoryItemsBinding =
        FragmentCategoryItemsBinding.inflate(inflater, container, false)

    override fun createRepository() = ApiRepository(remoteDataSource.buildApi(ApiInterface::class.java), null, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getAttribute hands out the working filter's own lists: the ticks below change the filter itself
        val attribute = filterSource.getAttribute(arguments?.getString(API.CATEGORY_ID).orEmpty())
        val terms = attribute.attributeList
        binding.titleBarItems.setTitleBarHeading(attribute.aLabel.orEmpty())
        binding.titleBarItems.setTitleBarListener(this)
        binding.itemsList.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_multiple_choice, terms.map { it.name })
        terms.forEachIndexed { index, term ->
            binding.itemsList.setItemChecked(index, attribute.selectedAttributeList.any { it.id == term.id })
        }
        binding.itemsList.setOnItemClickListener { _, _, position, _ ->
            val term = terms[position]
            attribute.selectedAttributeList.removeAll { it.id == term.id }
            if (binding.itemsList.isItemChecked(position)) attribute.selectedAttributeList.add(term)
            filterSource.workingFilter?.let { filterSource.populateItems(it.attributeList) }
        }
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        updateTitleBar(leftButton, this)
    }
}
