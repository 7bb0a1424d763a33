/*
 * Shows the user's bookmarked posts as a list or grid. It builds the post query from bundle
 * arguments, the chosen sort order and the attribute filters, and hands that query to the shared
 * ShopViewModel, which calls back through the paging listener methods here. Toggling a bookmark
 * updates local storage, the view model and the activity-wide bookmark state. It then calls the
 * server when online, or, in offline mode, records the change in a pending map that
 * onFragmentReady later sends in add and remove batches. The needsReload flag decides whether
 * loadPosts starts the first-load coroutines or the reload coroutine.
 */
package fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.dortevan.android.databinding.FragmentBookmarkBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.models.AttributeValues
import app.dortevan.android.network.models.ValueListFilter
import app.dortevan.android.network.models.login.LoginData
import app.dortevan.android.network.response.GetAllPagesResponseList
import app.dortevan.android.ui.activities.HomeActivity
import app.dortevan.android.ui.interfaces.BookmarkInterface
import app.dortevan.android.ui.listener.FilterListener
import app.dortevan.android.ui.listener.PostPagingListener
import common.BaseFragment
import com.obvomex.baselibrary.custompost.AMSPostListComposeView
import com.obvomex.baselibrary.custompost.AMSPostListListener
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.posts.AMSSortingComposeView
import com.obvomex.baselibrary.posts.AMSSortingListener
import com.obvomex.baselibrary.posts.AMSSortingValue
import com.obvomex.baselibrary.posts.AMSValueList
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.CommonUtils
import app.webview.FilterFragment
import app.webview.LoginFragment
import app.webview.PageDetailFragment
import app.webview.PostSearchFragment
import kotlinx.coroutines.launch
import preferences.removePreference
import repository.ApiRepository
import renlezo.AppColors
import renlezo.AppLogger
import q.BookmarkViewModel
import q.SessionViewModel
import q.ShopViewModel

/**
 * Registers itself as the listener for the title bar, the post list, the filter screen, the
 * sorting dialog and bookmark toggles, so all user actions on this screen come back to this class.
 */
class BookmarksFragment :
    BaseFragment<ShopViewModel, FragmentBookmarkBinding, ApiRepository>(),
    AMSTitleBarListener, PostPagingListener, AMSPostListListener, FilterListener, AMSSortingListener, BookmarkInterface {

    /**
     * Both view models are scoped to the activity, so the login and bookmark state they hold is
     * shared with other fragments of the same activity.
     */
    private val loginViewModel by activityViewModels<SessionViewModel>()
    private val bookmarkViewModel by activityViewModels<BookmarkViewModel>()

    private var postListView: AMSPostListComposeView? = null
    private lateinit var adTopView: LinearLayout
    private lateinit var adBottomView: LinearLayout
    private var sortingView: AMSSortingComposeView? = null

    /**
     * Filled by cachePost as posts arrive and emptied at the start of every loadPosts. Only
     * onItemClickedPageDetail reads it, to pass a tapped post to the detail screen.
     */
    private var postListById: HashMap<String?, GetAllPagesResponseList> = HashMap()
    private var categoryIds: ArrayList<String>? = null
    private var tagIds: ArrayList<String>? = null
    /**
     * When true, the category, tag and search arguments in the bundle are not read at all.
     */
    private var allPosts: Boolean = false
    /**
     * Set by onFilterClicked. onAttributeFilterApplied acts only while this is true and then
     * clears it, so one opening of the filter screen leads to at most one reload.
     */
    private var filterPending: Boolean = false
    private var attributeFilterMap: HashMap<String, AttributeValues> = HashMap()
    /**
     * Holds the last query built by loadPosts; onRefreshButtonClick sends it to the view model
     * again before loadPosts rebuilds it.
     */
    private var requestParams: HashMap<String, String> = HashMap()
    /**
     * filterState is the applied category, tag and attribute filter. pendingFilter holds the
     * attribute selections that loadPosts turns into filter[...] parameters.
     */
    private val filterState: ValueListFilter = ValueListFilter()
    private var pendingFilter: ValueListFilter = ValueListFilter()

    private var searchValue: String? = ""
    private var isGridView: Boolean = true
    private val title: String = "Bookmarks"
    /**
     * ASC matches the "Oldest" entry, which is the one pre-checked in the sort list built in
     * onViewCreated.
     */
    private var sortingOrder = APIData.SORTING.ASC
    private val sortingValue = AMSSortingValue()


    /**
     * false means loadPosts runs the first-load and filter-attribute coroutines; the sort, filter
     * and refresh paths set it to true so that ReloadPostsCoroutine runs instead.
     */
    private var needsReload: Boolean = false
    private var hasActiveFilter: Boolean = false
    private var showPostCount: Boolean = true

    /**
     * Checked on every hidden-state change; when true, hiding the fragment and showing it again
     * each trigger a refresh.
     */
    private var refreshOnShow: Boolean = false

    override fun getViewModelClass() = ShopViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBookmarkBinding =
        FragmentBookmarkBinding.inflate(inflater, container, false)

    override fun createRepository() =
        ApiRepository(
            remoteDataSource.buildApi(ApiInterface::class.java),
            database, networkManager
        )

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The hidden argument is not checked, so the refresh runs in both directions.
        if (refreshOnShow) {
            onRefreshButtonClick()
        }
    }

    /**
     * The order matters here. The listener and view model references are set and the bookmark ids
     * loaded before any request. The post list is created before loadPosts, because loadPosts
     * calls updateData on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mBundle = arguments
        postListById = HashMap()
        postListView = binding.postView
        viewModel.context = requireContext()
        postListView?.setListener(this)
        viewModel.bookmarksFragment = this

        // Bookmark ids go into the view model before posts load, so loaded posts can be marked as
        // bookmarked.
        viewModel.setBookmarkIds((APIData.getInstance().getBookmarkData(requireContext())))

        val settingsData = APIData.getInstance().getSettingsData(requireContext())
        settingsData?.post_settings?.let { postSettings ->
            APIData.getInstance().showPublishDateListing = postSettings.showPublishDateListing
            APIData.getInstance().showAuthor = postSettings.showAuthorOnPost ?: 0
            // Hides the count only when showTotalCount is set to something other than 1. For
            // example, null gives true, 1 gives true and 0 gives false.
            showPostCount =
                !(postSettings.showTotalCount != null && postSettings.showTotalCount != 1)

            if (postSettings.postsViewStyle != null) {
                // ignoreCase is false, so only the exact string "grid" gives a grid; "Grid" or
                // "list" gives a list. A null style keeps the default grid.
                isGridView = postSettings.postsViewStyle.equals("grid", false)
            }
        }

        // The token is built only when the stored logged-in flag is true. It is the token type and
        // access token joined by a space, for example "Bearer abc".
        if (requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)) {
            val loginData = APIData.getInstance().getLoginData(requireContext())
            viewModel.userToken = (
                loginData?.token_type + " "
                        + loginData?.access_token
            )
        }

        adTopView = binding.postView.topAdView
        adBottomView = binding.postView.bottomAdView

        // Paging callbacks such as updatePostCount, cachePost and showTimeOut come back to this
        // fragment.
        viewModel.pagingListener = this


        //check for category post or all posts
        try {
            // A missing key leaves allPosts false; any exception while reading it also forces
            // false.
            if (mBundle != null && mBundle.containsKey(API.ALL_POSTS)) {
                allPosts = mBundle.getBoolean(API.ALL_POSTS)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            allPosts = false
        }

        if (!allPosts) {
            try {
                if (mBundle != null && mBundle.containsKey(API.CATEGORY_ID)) {
                    categoryIds = mBundle.getStringArrayList(API.CATEGORY_ID);
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                if (mBundle != null && mBundle.containsKey(API.TAG_ID)) {

                    tagIds = mBundle.getStringArrayList(API.TAG_ID);
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                if (mBundle != null && mBundle.containsKey(API.FROM_SEARCH)) {
                    mBundle.getBoolean(API.FROM_SEARCH)
                }
                if (mBundle != null && mBundle.containsKey(API.SEARCH_VALUE)) {
                    searchValue = mBundle.getString(API.SEARCH_VALUE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Categories win over tags for these flags. Both id lists can still be sent in the
            // same request by loadPosts.
            if (categoryIds != null && categoryIds?.isNotEmpty() == true) {
                filterState.isFromCategory = true
            } else if (tagIds != null && tagIds?.isNotEmpty() == true) {
                filterState.isFromTags = true
            }
        }

        // createPostList must run before setPostData; the posts LiveData is then observed for the
        // lifetime of the view.
        postListView?.createPostList(isGridView, false, false, showPostCount)
        postListView?.setPostData(viewLifecycleOwner, viewModel.posts)
        postListView?.showTimeOut()
        postListView?.isBookmarkFragment()
        // Points the view model's requests at the bookmarks endpoint rather than the general post
        // listing.
        viewModel.endPoint = "bookmarks"

        // With no connection and offline mode off, the header is disabled and the timeout view
        // shown, and no request is started.
        if (!AppLogger.isInternetAvailable(requireContext()) && !AppColors.offlineMode) {
            binding.postView.disableHeader()
            binding.postView.showTimeOut(true)
        } else {
            loadPosts()
        }


        binding.titleBarPosts.setTitleBarHeading(title)
        binding.titleBarPosts.setTitleBarListener(this)

        try {
            // Only screens opened from the bottom bar change the left button: a menu button when
            // the side menu is enabled, otherwise no button.
            if (mBundle != null && mBundle.containsKey(API.FROM_BOTTOM) && mBundle.getBoolean(API.FROM_BOTTOM)) {
                if ((requireActivity() as HomeActivity).isSideMenuEnabled()) {
                    binding.titleBarPosts.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                } else {
                    binding.titleBarPosts.setLeftButton(AMSTitleBar.LeftButtonType.NONE)

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            requireActivity()
            // The !! throws when settings were never loaded; the catch below absorbs it and skips
            // the whole ad block.
            val implementationVersion = APIData.getInstance().settingsData!!.implementationVersion
            if (implementationVersion != null && implementationVersion != "1") {
                // Reading the ad views fails when they were never initialised
                adTopView
                adBottomView
            } else if (settingsData != null) {
                // Goes on only when the list-page toggle is non-zero and the ad list is non-empty,
                // and only the first entry's unit id and position are used.
                if (settingsData.app_monetization?.android?.blogListsPageToggle != null && settingsData.app_monetization?.android?.blogListsPageToggle != 0) {
                    val blogListsPageAds = settingsData.app_monetization?.android?.blogListsPageAds
                    if (blogListsPageAds != null && blogListsPageAds.size > 0) {
                        val ad_unit_id =
                            settingsData.app_monetization?.android?.blogListsPageAds?.get(
                                0
                            )?.ad_unit_id
                        if (!ad_unit_id.isNullOrEmpty()) {
                            val ad = blogListsPageAds[0]
                            val adUnitId = ad.ad_unit_id ?: ""
                            val pos = ad.ad_position ?: ""


                            val adBannerView = postListView?.topAdView
                            val adBottomBannerView = postListView?.bottomAdView


                            requireContext()
                            AppLogger.log("No Ad---- $adUnitId ---- $pos,$adBannerView,$adBottomBannerView ")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The ids 0, 1 and 2 are the positions onItemClick maps to DESC, FEATURE and ASC. "Oldest"
        // starts checked because sortingOrder starts as ASC.
        val sortList = ArrayList<AMSValueList>()
        sortList.add(
            AMSValueList(
                0,
                "Latest",
                false
            )
        )
        sortList.add(
            AMSValueList(
                1,
                "Featured",
                false
            )
        )
        sortList.add(
            AMSValueList(
                2,
                "Oldest",
                true
            )
        )

        // Stores a read-only copy, so later changes to sortList do not reach the sorting dialog.
        sortingValue.sortingList = sortList.toList()
        // Observe login result
        loginViewModel.loginState.observe(viewLifecycleOwner) { loginData ->
            onResponseObserver(loginData)
        }

        // Observe error result
        loginViewModel.loginError.observe(viewLifecycleOwner) { error ->
            onErrorObserver(error)
        }

        // All three observers are bound to viewLifecycleOwner, so they are removed when the view
        // is destroyed and added again on the next onViewCreated.
        bookmarkViewModel.bookmarkResults.observe(viewLifecycleOwner) { result ->
            onBookmarkResultObserver(result)
        }

    }

    /**
     * The stored bookmark map holds pending offline changes, where true means a pending add and
     * false a pending remove. For example, {a:true, b:false, c:true} sends an add request for [a,
     * c] and a remove request for [b]. Each request that succeeds deletes its ids from the map and
     * saves it again; a failed one leaves its ids for the next attempt. An empty map means nothing
     * is pending, and a refresh runs instead.
     */
    override fun onFragmentReady() {
        CommonUtils.showLogsError("-------" + "Post List Network monitor")
        // network available
        val onlineIds = arrayListOf<String>()
        val offlineIds = arrayListOf<String>()
        val map = APIData.getInstance().getBookmarkList(requireContext())
        // The application context is captured so the saves in the callbacks do not call
        // requireContext on the fragment.
        val appContext = requireContext().applicationContext

        if (map.isNotEmpty()) {
            for ((key, value) in map) {
                if (value) {
                    onlineIds.add(key)
                } else {
                    offlineIds.add(key)
                }
            }
            if (onlineIds.isNotEmpty()) {
                val dataToSubmit = hashMapOf<String, Any>(
                    "post_ids" to onlineIds,
                )
                viewModel.addBookmarks(
                    viewModel.userToken, API.amsMasterToken,
                    dataToSubmit
                ) { success ->
                    if (!success) return@addBookmarks
                    // Both callbacks edit and save the same map object, so ids removed by one are
                    // absent from the map the other saves.
                    onlineIds.forEach { map.remove(it) }
                    APIData.getInstance()
                        .saveBookmarkList(
                            map,
                            appContext,
                        )
                }
            }
            if (offlineIds.isNotEmpty()) {
                val dataToSubmit = hashMapOf<String, Any>(
                    "post_ids" to offlineIds,
                )
                viewModel.removeBookmarks(
                    viewModel.userToken, API.amsMasterToken,
                    dataToSubmit
                ) { success ->
                    if (!success) return@removeBookmarks
                    offlineIds.forEach { map.remove(it) }
                    APIData.getInstance()
                        .saveBookmarkList(
                            map,
                            appContext,
                        )
                }
            }

        } else {
            onRefreshButtonClick()
        }

    }

    /**
     * A null count shows " - " instead of a number; the surrounding spaces are part of the text.
     */
    override fun updatePostCount(count: Int?) {
        postListView?.updatePostListCount(if (count != null) " $count " else " - ")
    }

    /**
     * Puts the tapped post from the local cache into the global postListHash under its id, then
     * opens the detail screen with POST_ID and FROM_POST. A post missing from the cache is not
     * added, but the screen still opens.
     */
    override fun onItemClickedPageDetail(itemId: AMSPostListValue) {
        try {
            val fragment = PageDetailFragment()
            val bundle = Bundle()
            var data = APIData.getInstance().postListHash
            val postListsById = postListById[itemId.itemId]

            // An empty hash is replaced by a new map before the put; the map is stored back into
            // APIData either way.
            if (data.isEmpty()) {
                data = HashMap()
            }
            if (postListsById != null) {
                itemId.itemId?.let { data[it] = postListsById }
            }
            APIData.getInstance().postListHash = data
            bundle.putString(API.POST_ID, itemId.itemId)
            bundle.putBoolean(API.FROM_POST, true)
            fragment.arguments = bundle
            addFragment(fragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the three lists into filterState. attributeFilterMap is rebuilt, keyed by aId as a
     * string, only when the attribute list is non-empty; otherwise the previous map is published
     * again unchanged.
     */
    override fun applyFilter(filter: ValueListFilter) {
        filterState.categoriesList = filter.categoriesList
        filterState.tagList = filter.tagList
        filterState.attributeList = filter.attributeList

        if (filterState.attributeList.isNotEmpty()) {
            attributeFilterMap = hashMapOf()
            for (item in filterState.attributeList) {
                attributeFilterMap[item.aId.toString()] = item
            }
        }
        APIData.getInstance().attributeListHash = attributeFilterMap
    }

    override fun getAppliedFilter(): ValueListFilter = filterState

    /**
     * A pending filter that already has attributes is returned as it is, so edits in progress
     * survive reopening the filter screen. Otherwise it starts as a deep copy of the applied
     * filter, so edits do not touch filterState.
     */
    override fun getPendingFilter(): ValueListFilter {
        if (pendingFilter.attributeList.isNotEmpty()) {
            return pendingFilter
        }
        pendingFilter = ValueListFilter()
        pendingFilter = filterState.deepCopy()
        return pendingFilter
    }

    /**
     * Clears the shown posts, stores the new attribute selections where loadPosts reads them, and
     * reloads.
     */
    override fun onAttributeFilterApplied(attributes: ArrayList<AttributeValues>) {
        if (filterPending) {
            CommonUtils.showLogsError("-----" + attributes.size)
            lifecycleScope.launch {
                val task = ClearPostsCoroutine(this@BookmarksFragment)
                task.onLaunch()
            }
            pendingFilter.attributeList = attributes
            needsReload = true
            loadPosts()
            filterPending = false
            // The filter icon shows as active if any attribute has at least one selected value;
            // empty selections alone leave it off.
            hasActiveFilter = false
            for (x in attributes)
                if (x.selectedAttributeList.size > 0)
                    hasActiveFilter = true
            postListView?.updateFilterIcon(hasActiveFilter)
        }
    }

    /**
     * Posts without an id are not cached.
     */
    override fun cachePost(post: GetAllPagesResponseList) {
        post.id?.let { postListById[it] = post }
    }

    /**
     * Builds the query only when a master token is stored. Without one, no request starts, but
     * updateData still runs. The cache is emptied first so it holds only posts from this load.
     */
    fun loadPosts() {
        if (!AppLogger.isInternetAvailable(requireContext()) && !AppColors.offlineMode) {
            binding.postView.disableHeader()
            binding.postView.showTimeOut(true)
        } else {
            postListById = hashMapOf()
            AppLogger.log("Inside Post")
            if (!APIData.getInstance().getMasterToken(requireContext()).isNullOrEmpty()) {
                var categoryID = ""
                // Joins the ids with commas. For example, ["4","9"] gives "4,9" and a single id
                // gives just that id.
                if (categoryIds?.size != null && categoryIds?.size!! > 0) {
                    for (i in 0 until (categoryIds?.size!!)) {
                        if (i == 0) {
                            categoryID = categoryIds!![i]
                        } else {
                            categoryID = categoryID + "," + categoryIds!![i]
                        }
                    }
                }
                var tagID = ""
                if (tagIds?.size != null && tagIds?.size!! > 0) {
                    for (i in 0 until tagIds?.size!!) {
                        if (i == 0) {
                            tagID = tagIds!![i]
                        } else {
                            tagID = tagID + "," + tagIds!![i]
                        }
                    }
                }

                requestParams = HashMap()
                // A null or empty search term sends no search parameter.
                if (!searchValue.isNullOrEmpty()) {
                    requestParams.put("search", searchValue!!)
                }
                requestParams.put("limit", API.POST_LIMIT.toString())
                // skip is always 0 here, so each load or reload asks for the first page of
                // POST_LIMIT posts.
                requestParams.put("skip", "0")
                // The when covers all three SORTING values, so every order maps to a parameter.
                requestParams.put("sorting", when (sortingOrder) {
                    APIData.SORTING.ASC -> "asc"
                    APIData.SORTING.DESC -> "desc"
                    APIData.SORTING.FEATURE -> "featured"
                })

                // Each attribute with selections becomes one parameter. For example, aId 3 with
                // selected ids 7 and 8 gives filter[3] = "7,8". When the first selected id is
                // null, the list starts with an empty string.
                for (i in pendingFilter.attributeList) {
                    val selectedList = i.selectedAttributeList
                    if (selectedList.isNotEmpty()) {
                        var filter = ""
                        for (j in selectedList.indices) {
                            if (j == 0) {
                                filter = selectedList[j].id ?: ""
                            } else {
                                filter = filter + "," + selectedList[j].id
                            }
                        }
                        requestParams["filter[" + i.aId + "]"] = filter
                    }
                }

                if (tagIds != null && tagIds?.isNotEmpty() == true) {
                    requestParams["filter[post_tag]"] = tagID
                }

                if (categoryIds != null && categoryIds?.isNotEmpty() == true) {
                    requestParams["filter[category]"] = categoryID
                }
                // headers is the same map object as requestParams, not a copy. The next loadPosts
                // assigns a new map, so the one already passed to the view model is not changed by
                // later builds.
                val headers = requestParams


                viewModel.pagingListener = this
                viewModel.setQueryParams(headers)
                // Clears the global post id before the list request.
                APIData.getInstance().postID = ""
                // The first load also fetches the filter attributes; reloads run only
                // ReloadPostsCoroutine.
                if (!needsReload) {
                    lifecycleScope.launch {
                        val task = LoadPostsCoroutine(this@BookmarksFragment)
                        task.onLaunch()
                    }
                    lifecycleScope.launch {
                        val task = LoadFilterAttributesCoroutine(this@BookmarksFragment)
                        task.onLaunch()
                    }
                } else lifecycleScope.launch {
                    val task = ReloadPostsCoroutine(this@BookmarksFragment)
                    task.onLaunch()
                }

            }

            postListView?.updateData(needsReload)

        }
    }

    /**
     * With a connection, the timeout view is shown. Without one, when showBottomBar is true,
     * onFragmentReady runs instead, which syncs pending bookmarks or refreshes. Otherwise the
     * timeout view is shown.
     */
    override fun showTimeOut() {
        if (CommonUtils.checkForInternet(requireContext())) {
            binding.postView.showTimeOut()
        } else if (showBottomBar) {
            onFragmentReady()
        } else {
            binding.postView.showTimeOut()
        }
    }


    override fun getAdapterType(isFirst: Boolean) {
    }

    override fun getPostResponse() {
    }

    /**
     * Marks a filter as pending so the attribute result from FilterFragment is acted on.
     */
    override fun onFilterClicked() {
        filterPending = true
        val filterFragment = FilterFragment()
        filterFragment.filterListener = this
        addFragment(filterFragment)

    }

    /**
     * Checks only the entry whose sortId equals position and unchecks the rest. A position outside
     * 0 to 2 keeps the current order but still reloads. If the sort list is null, nothing happens.
     */
    override fun onItemClick(position: Int, name: String, noUpdate: Boolean) {
        CommonUtils.showLogsError("ItemClicked")
        sortingValue.sortingList?.let { sorts ->
            for (sort in sorts) {
                sort.sortCheck = position == sort.sortId
            }

            when (position) {
                0 -> sortingOrder = APIData.SORTING.DESC
                1 -> sortingOrder = APIData.SORTING.FEATURE
                2 -> sortingOrder = APIData.SORTING.ASC
            }

            needsReload = true
            AppLogger.log("Latest Sort Called")
            loadPosts()
            postListView?.updateSortIcon(true)
        }
    }

    /**
     * Sends the previous query to the view model again, then loadPosts builds a fresh one from the
     * current search, sort and filters and reloads.
     */
    override fun onRefreshButtonClick() {
        APIData.getInstance().postID = ""
        viewModel.setQueryParams(requestParams)
        needsReload = true
        loadPosts()
    }

    /**
     * Opens login only when the login module is not disabled (a null setting counts as enabled)
     * and the user is not logged in. The session is cleared first.
     */
    override fun onLoginClicked() {
        if (APIData.getInstance().getSettingsData(requireContext())?.general1?.login_settings?.disable_login_signup_module != 1
            && !requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)
        ) {
            loginViewModel.clearSession()
            addFragment(LoginFragment())
        }
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        updateTitleBar(leftButton, this)
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        super.onRightButtonClick(rightButton)
        // === is safe here because enum constants are single instances, so identity and equality
        // agree.
        if (rightButton ===  AMSTitleBar.RightButtonType.SEARCH) {
            val fragment = PostSearchFragment()
            val bundle = Bundle()
            bundle.putBoolean(API.FROM_SEARCH, true)
            fragment.setArguments(bundle)
            addFragment(fragment)
        }
    }

    /**
     * A new sorting dialog is created each time, given the shared sortingValue so the checked
     * entry is kept, and shown with the activity's fragment manager.
     */
    override fun onSortingClicked() {
        sortingView = AMSSortingComposeView()
        sortingView?.setSortingList(sortingValue)
        sortingView?.setListener(this)
        sortingView?.let {
            requireActivity().supportFragmentManager?.let { it1 ->
                sortingView?.show(
                    it1, sortingView?.getTag()
                )
            }
        }
    }

    override fun onCloseClick() {

    }


    /**
     * Removes the stored login flag, login data and profile data; the in-memory token in the view
     * model is left as it is.
     */
    override fun clearLoginData() {
        requireContext().removePreference("isLoggedIn")
        requireContext().removePreference("login_data")
        requireContext().removePreference("user_profile_data")
    }

    // BookmarkInterface methods
    override fun onBookmarkClicked(
        id: String,
        isBookmark: Boolean,
        isSuccess: (Boolean) -> Unit
    ) {

        // The local state changes before any server call. Adding an id already present does
        // nothing; removing takes out the id and, in addition, launches RemoveBookmarkCoroutine
        // with the updated list.
        val originalList = APIData.getInstance().getBookmarkData(requireContext())
        val updatedList = ArrayList(originalList)
        when (isBookmark) {
            true -> {
                if (!updatedList.contains(id)) {
                    updatedList.add(id)
                }
            }

            false -> {
                updatedList.remove(id)
                lifecycleScope.launch {
                    val task = RemoveBookmarkCoroutine(this@BookmarksFragment, id, updatedList)
                    task.onLaunch()
                }
            }
        }
        // The updated list is saved, sent to the post list views through the companion, set on the
        // view model and put into the shared bookmark map. Assigning Unit to bookmarkState signals
        // observers that the map changed.
        APIData.getInstance().setBookmarkData(requireContext(), updatedList)

        AMSPostListComposeView.Companion.triggerBookmarkUpdateString(updatedList)

        viewModel.bookmarkIds = updatedList

        val currentBookmarkState = bookmarkViewModel.bookmarkMap
        currentBookmarkState[id] = isBookmark
        bookmarkViewModel.bookmarkState.value = Unit

        // Online, a one-id add or remove request is sent and its result goes to isSuccess.
        // Offline, isSuccess is not called in this method.
        if (CommonUtils.checkForInternet(requireContext())) {
            when (isBookmark) {
                true -> {
                    val bookMark = arrayListOf<String>()
                    bookMark.add(id)
                    val dataToSubmit = hashMapOf<String, Any>(
                        "post_ids" to bookMark,
                    )
                    viewModel.addBookmarks(
                        viewModel.userToken, API.amsMasterToken,
                        dataToSubmit
                    ) { success ->
                        isSuccess(success)
                    }
                }

                false -> {
                    val bookMark = arrayListOf<String>()
                    bookMark.add(id)
                    val dataToSubmit = hashMapOf<String, Any>(
                        "post_ids" to bookMark,
                    )
                    viewModel.removeBookmarks(
                        viewModel.userToken, API.amsMasterToken,
                        dataToSubmit
                    ) { success ->
                        isSuccess(success)
                    }
                }
            }
        } else {
            // In offline mode the toggle is recorded in the pending map for onFragmentReady to
            // send later. A second toggle of the same id overwrites the first; for example, add
            // then remove offline leaves {id:false}.
            if (AMSColorUtils.isOfflineModeEnabled()) {
                val existingBookmarks =
                    APIData.getInstance().getBookmarkList(requireContext()).toMutableMap()
                existingBookmarks[id] = isBookmark
                APIData.getInstance()
                    .saveBookmarkList(
                        HashMap(existingBookmarks),
                        requireContext(),
                    )

                // Splits the whole pending map, not just this id, into bookmarked and unbookmarked
                // lists for the view model.
                val unbookmarkedPostIds = mutableListOf<String>()
                val bookmarkedPostIds = mutableListOf<String>()
                existingBookmarks.forEach { (id, isBookmarked) ->
                    if (isBookmarked) {
                        bookmarkedPostIds.add(id)
                    } else {
                        unbookmarkedPostIds.add(id)
                    }
                }
                viewModel.updateLists(bookmarkedPostIds, unbookmarkedPostIds)
            }
        }

    }

    // Response Observers
    private fun onResponseObserver(loginData: LoginData?) {

    }

    private fun onErrorObserver(error: String?) {

    }

    private fun onBookmarkResultObserver(updateText: String?) {

    }

}
