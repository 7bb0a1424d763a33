/*
 * Runs a search over posts, tags or categories and keeps a separate history of past queries for
 * each kind. Boolean arguments read in onViewCreated choose the kind, and showSuggestions loads
 * that kind's history from APIData into searchHistory and lists it. A finished search, typed or
 * picked through searchAgain, goes to onSearchFinished. That method records the query, stores the
 * history back under the same kind and opens the result fragment built by openSearchResults. Each
 * showSuggestions call replaces searchHistory, so only what onSearchFinished stored survives
 * between calls.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.LinearLayoutManager

import app.dortevan.android.databinding.FragmentPostSearchBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface

import common.BaseFragment
import repository.ApiRepository
import adapters.SearchSuggestionsAdapter
import q.ShopViewModel

import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

@StabilityInferred(parameters = 0)
class PostSearchFragment :
    BaseFragment<ShopViewModel, FragmentPostSearchBinding, ApiRepository>(), AMSTitleBarListener {


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPostSearchBinding {
        return FragmentPostSearchBinding.inflate(inflater, container, false)
    }


    override fun createRepository(): ApiRepository {
        val remoteDataSource = this.remoteDataSource.buildApi(ApiInterface::class.java)
        return ApiRepository(remoteDataSource, null, null)
    }

    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }


    /**
     * All three flags stay false unless the matching argument is present; with none set, the post
     * kind is used everywhere.
     */
    var fromSearch = false
    var fromTags = false
    var fromCategory = false

    var searchHistory: ArrayList<String>? = null

    /**
     * Starts as an empty string, not null; only onSearchFinished assigns it.
     */
    var searchQuery: String? = ""

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        updateTitleBar(leftButton, this)
    }

    override fun onRightButtonClick(type: AMSTitleBar.RightButtonType) {
        super.onRightButtonClick(type)
    }


    override fun onSearchBarClicked() {
        super.onSearchBarClicked()

        // Opening or clearing the search bar rebuilds the suggestion list from storage.
        showSuggestions()

    }

    override fun onSearchClearClicked() {
        super.onSearchClearClicked()

        showSuggestions()

    }

    override fun onSearchFinished(textValue: String) {
        super.onSearchFinished(textValue)

        searchQuery = textValue

        // A query already in the history keeps its place, and a new one is put at the front.
        // Example: with history [b, a], searching c gives [c, b, a], and searching a leaves [b,
        // a]. A null or empty history is replaced by a one-entry list. No size limit is applied
        // here.
        if (searchHistory != null && searchHistory!!.isNotEmpty()) {
            searchQuery?.let {
                if (!searchHistory!!.contains(it)) {
                    searchHistory?.add(0, it)
                }
            }
        } else {
            searchHistory = ArrayList()
            searchQuery?.let { searchHistory!!.add(it) }
        }

        // Tags are checked before category, the same order showSuggestions uses, so the history is
        // written to the store it was read from. The `!!` holds because both branches above leave
        // searchHistory non-null.
        if (fromTags) {
            APIData.getInstance().storeTagsSearchData(requireContext(), searchHistory!!)
        } else if (fromCategory) {
            APIData.getInstance().storeCategorySearchData(requireContext(), searchHistory!!)
        } else {
            APIData.getInstance().storePostSearchData(requireContext(), searchHistory!!)
        }

        openSearchResults()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments

        // Each flag has its own null check and try block, so a failure reading one flag does not
        // stop the others from being read.
        if (arguments != null) {
            try {
                if (arguments.containsKey(API.FROM_SEARCH)) {
                    fromSearch = arguments.getBoolean(API.FROM_SEARCH)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (arguments != null) {
            try {
                if (arguments.containsKey(API.FROM_TAGS)) {
                    fromTags = arguments.getBoolean(API.FROM_TAGS)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (arguments != null) {
            try {
                if (arguments.containsKey(API.FROM_CATEGORY)) {
                    fromCategory = arguments.getBoolean(API.FROM_CATEGORY)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Only a screen opened with FROM_SEARCH turns the title bar into a search field with no
        // right button.
        if (fromSearch) {
            binding.titleBarPosts.setRightButton(AMSTitleBar.RightButtonType.NONE)
            binding.titleBarPosts.setCenterType(AMSTitleBar.CenterType.SEARCH)
        }

        binding.titleBarPosts.setTitleBarListener(this)

        binding.searchFrame.setBackgroundColor(AMSThemeColorUtils.getSearchDefaultBackColor().toArgb())
        showSuggestions()
    }


    fun openSearchResults() {
        // Only null stops here; an empty string still opens results.
        if (searchQuery == null) return

        // Category is checked before tags here. Every target gets the query as both the search
        // value and the title, with FROM_SEARCH set to true.
        if (fromCategory) {

            val fragment = CategoryFragment()
            val bundle = Bundle()
            bundle.putString(API.SEARCH_VALUE, searchQuery)
            bundle.putBoolean(API.FROM_SEARCH, true)
            bundle.putString(API.POST_TITLE, searchQuery)
            fragment.arguments = bundle
            addFragment(fragment)

        } else if (fromTags) {

            val fragment = TagsFragment()
            val bundle = Bundle()
            bundle.putString(API.SEARCH_VALUE, searchQuery)
            bundle.putBoolean(API.FROM_SEARCH, true)
            bundle.putString(API.POST_TITLE, searchQuery)
            fragment.arguments = bundle
            addFragment(fragment)

        } else {

            val fragment = PostBlogListFragment()
            val bundle = Bundle()
            bundle.putString(API.SEARCH_VALUE, searchQuery)
            bundle.putBoolean(API.FROM_SEARCH, true)
            bundle.putString(API.POST_TITLE, searchQuery)
            fragment.arguments = bundle
            addFragment(fragment)

        }
    }

    // A recent search was picked: it is searched again
    fun searchAgain(text: String, position: Int, type: Int, isSearch: Boolean, isClear: Boolean) {
        // Only isSearch is used; position, type and isClear are ignored. Because the picked entry
        // is already in the history, onSearchFinished leaves the order unchanged.
        if (isSearch) onSearchFinished(text)
    }

    fun hideSuggestions() {
        binding.searchListRecycler.visibility = View.GONE
    }

    fun showSuggestions() {
        var recentSearchArray = ArrayList<String>()
        var query: String
        binding.searchListRecycler.visibility = View.VISIBLE

        // The same order as onSearchFinished decides which store is read; the kind's name is
        // passed to the adapter as its query.
        if (fromTags) {
            query = "tag"
            searchHistory = APIData.getInstance().getTagsSearchData(requireContext())
        } else if (fromCategory) {
            query = "category"
            searchHistory = APIData.getInstance().getCategorySearchData(requireContext())
        } else {
            query = "post"
            searchHistory = APIData.getInstance().getPostSearchData(requireContext())
        }
        // If the store returns null, an empty list is used instead, so searchHistory is never null
        // after this method.
        if (searchHistory == null) {
            searchHistory = ArrayList()
        }


        // recentSearchArray is the same list object as searchHistory, not a copy.
        recentSearchArray = searchHistory ?: ArrayList()


        val ctx = requireContext()
        // The lambda's searchQuery parameter shadows the field, which is set later by
        // onSearchFinished. The list is hidden before the search runs.
        val searchListener :(String,Int,Int)->Unit={
            searchQuery,position,fType->

            hideSuggestions()
            searchAgain(searchQuery,position,fType,true,false)
        }
        val adapter = SearchSuggestionsAdapter()
        adapter.items=recentSearchArray
        adapter.context= ctx
        adapter.searchQuery= query
        adapter.searchListener= searchListener

        // A new layout manager and a new adapter are attached on every call.
        binding.searchListRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.searchListRecycler.adapter = adapter

    }
}
