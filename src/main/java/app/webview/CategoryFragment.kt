package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.dortevan.android.databinding.FragmentAmsPageSubComposeBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.models.ValueListFilter
import app.dortevan.android.ui.listener.PostPagingListener
import com.obvomex.baselibrary.custompages.AMSPageListComposeListener
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import common.BaseFragment
import kotlinx.coroutines.launch
import q.ShopViewModel
import repository.ApiRepository

/**
 * Category search results (PostSearchFragment with FROM_CATEGORY; args SEARCH_VALUE, POST_TITLE): the categories
 * of the posts (the "category" filter attribute) whose name holds the search value; a tap opens their posts.
 */
class CategoryFragment : BaseFragment<ShopViewModel, FragmentAmsPageSubComposeBinding, ApiRepository>(),
    AMSPageListComposeListener, PostPagingListener {

    override fun getViewModelClass() = ShopViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAmsPageSubComposeBinding =
        FragmentAmsPageSubComposeBinding.inflate(inflater, container, false)

    override fun createRepository() = ApiRepository(remoteDataSource.buildApi(ApiInterface::class.java), null, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pagesView.setTitleHeading(arguments?.getString(API.POST_TITLE).orEmpty())
        binding.pagesView.setPageListener(this)
        onRefreshButtonClick()
    }

    /**
     * An empty search value matches every category. A category without a name matches only an
     * empty search.
     */
    override fun onFilterLoaded(filter: ValueListFilter) {
        val search = arguments?.getString(API.SEARCH_VALUE).orEmpty()
        binding.pagesView.createPageList(
            filter.categoriesList.filter { it.name.orEmpty().contains(search, ignoreCase = true) }
                .mapTo(ArrayList()) { AMSPageListValue().apply { itemId = it.id; itemTitle = it.name } }
        )
    }

    override fun onItemClick(positionItem: AMSPageListValue) {
        addFragment(PostBlogListFragment().apply {
            arguments = Bundle().apply {
                // A one-element id list. A null id is sent as "".
                putStringArrayList(API.CATEGORY_ID, arrayListOf(positionItem.itemId.orEmpty()))
                putString(API.POST_TITLE, positionItem.itemTitle)
            }
        })
    }

    override fun onArrowClicked(positionItem: AMSPageListValue) {}

    override fun onRefreshButtonClick() {
        // Set before the load starts, so the result reaches this fragment and not an earlier
        // listener.
        viewModel.pagingListener = this
        // The load runs in the view's scope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadFilterAttributes() }
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        updateTitleBar(leftButton, this)
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {}
}
