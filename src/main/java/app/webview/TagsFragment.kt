/*
 * Shows a list of tags under a title bar, either as Compose content or as a list view built from
 * tags JSON delivered by the view model. onViewCreated does its work only when the master token is
 * usable. It sets the title bar from the arguments and the settings, keeps any search value in
 * queryMap, starts the first load through refreshTagList, and then observes two LiveData streams
 * that both end in populateTagList. refreshTagList turns the tags layout setting into
 * categoryValue.uiType, and that value decides between Compose content and a network fetch.
 * populateTagList rebuilds the lookup collections from the JSON and hands the items to the list
 * view, falling back to a timeout view on any error.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dortevan.android.databinding.FragmentPostTagsComposeBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.models.ValueListFilter
import app.dortevan.android.network.response.GetAllPagesResponseList
import app.dortevan.android.network.response.Tags
import app.dortevan.android.ui.activities.HomeActivity
import app.dortevan.android.ui.listener.PostPagingListener
import common.BaseFragment
import common.FunctionObserver
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.tagsCat.AMSCategoryComposeListener
import com.obvomex.baselibrary.tagsCat.AMSCategoryValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.CommonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import composables.TagsComposeContent
import renlezo.AppColors
import renlezo.AppLogger
import java.lang.reflect.Type
import preferences.PreferenceHelper
import repository.ApiRepository
import q.ShopViewModel

class TagsFragment : BaseFragment<ShopViewModel, FragmentPostTagsComposeBinding, ApiRepository>(),
    AMSCategoryComposeListener, PostPagingListener, AMSTitleBarListener {

    /**
     * Read again before every fetch, so a token that changes between loads is picked up.
     */
    private var masterToken: String? = null
    /**
     * Tags keyed by id, replaced as a whole on each successful parse. A later tag with the same id
     * overwrites an earlier one.
     */
    private var tagsById: HashMap<String, Tags> = HashMap()
    private var storeItems = ArrayList<AMSPageListValue>()
    private var tagItems = ArrayList<AMSPageListValue>()
    /**
     * Display items keyed by tag id, rebuilt alongside tagsById.
     */
    private var itemsById: HashMap<String, AMSPageListValue> = HashMap()
    /**
     * Shared between onViewCreated, which may add a "search" entry, and refreshTagList, which
     * passes the map to the view model on every load.
     */
    private val queryMap = HashMap<String?, String?>()
    /**
     * Display configuration that refreshTagList fills and that is passed to the list view when
     * showing progress and building the list.
     */
    private val categoryValue = AMSCategoryValue()

    override fun onFilterApplied(status: ValueListFilter?) {

    }

    override fun onPageSelected(position: Int?) {

    }

    override fun onPagesLoaded(model: GetAllPagesResponseList?) {

    }

    /**
     * Removes the three stored login keys; any other preferences are left as they are.
     */
    override fun clearSavedLogin() {
        PreferenceHelper.removeValue(requireContext(), "isLoggedIn")
        PreferenceHelper.removeValue(requireContext(), "login_data")
        PreferenceHelper.removeValue(requireContext(), "user_profile_data")
    }

    override fun isOfflineModeEnabled(): Boolean {
        return AMSColorUtils.isOfflineModeEnabled()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPostTagsComposeBinding =
        FragmentPostTagsComposeBinding.inflate(inflater, container, false)

    /**
     * Combines the remote API built for ApiInterface with the database and network manager
     * supplied by the base class.
     */
    override fun createRepository(): ApiRepository {
        val remoteDataSource =
            remoteDataSource.buildApi(ApiInterface::class.java)
        val localDataSource = database
        val networkConnectionManager = networkManager
        return ApiRepository(
            remoteDataSource, localDataSource, networkConnectionManager
        )
    }

    override fun onArrowClick(positionItem: AMSPageListValue) {

    }

    /**
     * Opens the post list filtered by this single tag, titled with the tag's name. The item id
     * must be non-null, or the !! throws.
     */
    override fun onItemClick(positionItem: AMSPageListValue) {
        var id = positionItem.itemId
        var idSelected: ArrayList<String> = arrayListOf<String>()
        idSelected.add(id!!)
        addFragment(PostBlogListFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList(API.TAG_ID, idSelected)
                putString(API.POST_TITLE, positionItem.itemTitle)
            }
        })
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        updateTitleBar(leftButton, this)
    }

    override fun onRefreshButtonClick() {
        refreshTagList(true)
    }

    /**
     * Only the SEARCH button does anything. It opens the search screen marked as coming from tags.
     */
    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {

        when (rightButton) {
            AMSTitleBar.RightButtonType.SEARCH -> {
                addFragment(PostSearchFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(API.FROM_SEARCH, true)
                        putBoolean(API.FROM_TAGS, true)
                    }
                })
            }
            else -> {

            }
        }
    }

    /**
     * Retries without pull-to-refresh, so the paging refresh hook is not triggered.
     */
    override fun onTimeOutClicked() {
        AppLogger.log("On Time out clicked")
        refreshTagList(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        masterToken = APIData.getInstance().getMasterToken(requireContext())

        // With a null token the !! throws. With an empty token or "0" the screen is left
        // unconfigured, with no listeners, load or observers.
        if (masterToken!!.isNotEmpty() && masterToken != "0") {
            binding.titleBarPage.setTitleBarHeading("Tags")
            binding.titleBarPage.setTitleBarListener(this)
            try {
                val bundle: Bundle? = this.arguments
                try {
                    // The heading "Tags" is the default, and a POST_TITLE argument overrides it.
                    binding.titleBarPage.setTitleBarHeading("Tags")

                    if (bundle != null) {
                        if (bundle.containsKey(API.POST_TITLE)) {
                            val postTitle = bundle.getString(API.POST_TITLE)
                            if (postTitle != null) {
                                binding.titleBarPage.setTitleBarHeading(postTitle)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                if (bundle != null) {
                    if (bundle.containsKey(API.FROM_BOTTOM)) {

                        // Only an explicit FROM_BOTTOM of true changes the left button; the final
                        // choice depends on whether the side menu is enabled. A host that is not
                        // HomeActivity throws a ClassCastException, which the outer catch absorbs,
                        // skipping the settings and search setup below.
                        if (bundle.getBoolean(API.FROM_BOTTOM)) {
                            binding.titleBarPage.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                            if ((requireActivity() as HomeActivity).isSideMenuEnabled()) {
                                binding.titleBarPage.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                            } else {
                                binding.titleBarPage.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                            }
                        }
                    }
                }


                val model = APIData.getInstance().getSettingsData(requireContext())
                if (model != null) {
                    if (model.tagsSettings != null) {

                        if (model.tagsSettings?.showSearchInHeader != null) {
                            // The search button appears only when showSearchInHeader is exactly 1.
                            // A missing value or any other value hides it.
                            if (model.tagsSettings?.showSearchInHeader != null && model.tagsSettings?.showSearchInHeader == 1) {
                                binding.titleBarPage.setRightButton(AMSTitleBar.RightButtonType.SEARCH)
                            } else {
                                binding.titleBarPage.setRightButton(AMSTitleBar.RightButtonType.NONE)
                            }
                        } else {
                            binding.titleBarPage.setRightButton(AMSTitleBar.RightButtonType.NONE)
                        }
                    }

                    try {
                        if (bundle != null) {
                            if (bundle.containsKey(API.FROM_SEARCH)) {
                                val isFromSearch = bundle.getBoolean(API.FROM_SEARCH)

                            }
                        }
                        if (bundle != null) {
                            // The search value is stored before refreshTagList runs, so it is part
                            // of the first query.
                            if (bundle.containsKey(API.SEARCH_VALUE)) {
                                val searchValue = bundle.getString(API.SEARCH_VALUE)
                                queryMap["search"] = searchValue.toString()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            } catch (e: Exception) {

                e.printStackTrace()
            }


            binding.custAllTagsView.setListener(this)
            // Observers are attached after the first load starts. Both streams deliver tags JSON
            // to the same handler, so a normal load and a search result render the same way.
            refreshTagList(false)


            viewModel.tagsLiveData.observe(
                viewLifecycleOwner, FunctionObserver(
                    ::onTagsLoaded
                )
            )

            viewModel.searchedTagsLiveData.observe(
                viewLifecycleOwner, FunctionObserver(
                    ::onTagsLoaded
                )
            )

        }

    }

    override fun getViewModelClass(): Class<ShopViewModel> = ShopViewModel::class.java

    /**
     * Treated like a pull-to-refresh, so with layout 0 the paging view is told a refresh was
     * requested.
     */
    override fun onFragmentReady() {
        CommonUtils.showLogsError("--------Tag List Network monitor")
        refreshTagList(true)
    }

    override fun showTimeOut() {

    }


    /**
     * Adapter from the observed LiveData value to populateTagList.
     */
    private fun onTagsLoaded(json: String?) {
        populateTagList(json)
    }

    /**
     * Picks the rendering path from the tags settings and starts a load. isPtr only matters for
     * uiType 0, where it signals a pull-to-refresh to the paging view.
     */
    fun refreshTagList(isPtr: Boolean) {

        AppLogger.log("- $isPtr")
        viewModel.pagingListener = this
        val settings = APIData.getInstance().getSettingsData(requireContext())

        // When there are no settings at all, categoryValue keeps whatever uiType and colours it
        // already holds.
        if (settings != null) {
            if (settings.tagsSettings != null) {
                // For example, "layout-2" gives uiType 1, while "layout-1" or any unknown layout
                // string gives uiType 0.
                if (settings.tagsSettings?.layout.toString() == "layout-1") {
                    categoryValue.uiType = 0
                } else if (settings.tagsSettings?.layout.toString() == "layout-2") {

                    categoryValue.uiType = 1
                } else {
                    categoryValue.uiType = 0
                }


                categoryValue.backgroundColor =
                    AppColors.getColorModel(settings.tagsSettings?.backgroundColorObject?.app_data)
                // Only the first colour of the text colour model is used. A missing model or list
                // falls back to a default AMSColorItem.
                categoryValue.textColor =
                    AppColors.getTextColorModel(settings.tagsSettings?.textColorObject?.app_data)?.colorList?.get(0)
                        ?: AMSColorItem()
                categoryValue.imageOverlayColor =
                    AppColors.getColorModel(settings.tagsSettings?.textBgColorObject?.app_data)

            } else {
                // Settings without a tags section give uiType 2 with black text, which takes the
                // fetch path below.
                categoryValue.uiType = 2
                categoryValue.textColor =
                    AppColors.fromHex("#000000", "1").colorList?.get(0) ?: AMSColorItem()
            }
        }



        when (categoryValue.uiType) {
            0 -> {

                // uiType 0 fetches nothing here. It hands the query to the view model and lets the
                // Compose content drive loading and display.
                viewModel.setQueryParams(queryMap)
                if (isPtr) {
                    binding.custAllTagsView.isRefreshPagingClicked()
                }
                viewModel.context = requireContext()
                binding.custView.setContent {
                    TagsComposeContent()
                }
            }
            else -> {
                // Fetching needs either a network connection or offline mode; otherwise the
                // no-internet view is shown.
                if (AppLogger.isNetworkAvailable(requireContext()) || AMSColorUtils.isOfflineModeEnabled()) {

                    masterToken = APIData.getInstance().getMasterToken(requireContext())

                    if (masterToken!!.isNotEmpty() && masterToken != "0") {
                        binding.custAllTagsView.showProgressBarTag(true, categoryValue)
                        // The progress bar is shown before the fetch so that populateTagList can
                        // hide it when the JSON arrives.
                        viewModel.fetchTags(masterToken!!, queryMap)
                    }
                    viewModel.setQueryParams(queryMap)
                } else {
                    binding.custAllTagsView.showNoInternet()
                }
            }
        }
    }


    /**
     * Parses the JSON as a list of Tags and replaces all four collections with new ones, so no
     * items from an earlier load remain.
     */
    fun populateTagList(json: String?) {

        try {
            val gson = Gson()
            val tagListType: Type = object : TypeToken<List<Tags>>() {}.type
            // A malformed string makes Gson throw, and a null string yields null, which fails on
            // iteration. Both end in the catch below and show the timeout view.
            val tagsResponse: List<Tags> = gson.fromJson(json, tagListType)
            tagsById = HashMap()
            storeItems = ArrayList()
            tagItems = ArrayList()
            itemsById = HashMap()
            for (tag in tagsResponse) {
                // A tag without an id throws here and abandons the whole list, not just that tag.
                tagsById[tag.id!!] = tag
                val tagItem = AMSPageListValue()
                tagItem.itemTitle = tag.name
                tagItem.itemId = tag.id
                // Duplicate ids still produce one list entry each, even though the maps keep only
                // the last tag.
                tagItems.add(tagItem)
                try {
                    itemsById[tag.id!!] = tagItem
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            binding.custAllTagsView.createTagListView(tagItems, categoryValue)
            // Hidden only after the list has been built, so the progress bar covers the whole
            // parse.
            binding.custAllTagsView.hideProgressBarTag("From Main")
        } catch (e: Exception) {
            e.printStackTrace()
            binding.custAllTagsView.showTimeOut()
        }

    }


}
