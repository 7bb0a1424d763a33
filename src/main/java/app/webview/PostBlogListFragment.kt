/*
 * Shows a paged list of blog posts with sorting, attribute filters, search, bookmark toggles and
 * an ad slot, all configured from the settings that APIData holds. onViewCreated reads those
 * settings and the fragment arguments (title, categories, tags, search text), sets up the compose
 * post list and the title bar, then calls loadPosts. loadPosts turns the current sort order,
 * category and tag ids and pending attribute filter into query parameters for ShopViewModel. Sort,
 * filter, refresh and login events change that state, set needsRefresh and call loadPosts again,
 * so the first call fetches posts and filter attributes while later calls reload. Bookmarks are
 * kept in step in three places: the id list and pending-change map saved through APIData,
 * viewModel.bookmarkIds for the list adapter, and the activity-scoped BookmarkViewModel map.
 */
package app.webview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.dortevan.android.databinding.FragmentPostBlogListBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.models.AttributeValues
import app.dortevan.android.network.models.ValueListFilter
import app.dortevan.android.network.models.login.LoginData
import app.dortevan.android.network.response.GetAllPagesResponseList
import app.dortevan.android.network.response.settingsResponse.SettingsResponse
import app.dortevan.android.network.response.settingsResponse.WebViewAds
import app.dortevan.android.ui.activities.HomeActivity
import app.dortevan.android.ui.listener.FilterListener
import app.dortevan.android.ui.listener.PostPagingListener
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
import common.BaseFragment
import fragments.BookmarksFragment
import common.FunctionObserver
import renlezo.AppColors
import renlezo.AppLogger
import repository.ApiRepository
import q.BookmarkViewModel
import q.SessionViewModel
import q.ShopViewModel
import preferences.PreferenceHelper
import kotlinx.coroutines.launch

/**
 * The fragment is its own listener for the title bar, paging callbacks, post list, filter screen
 * and sorting sheet, so the events those raise arrive in the overrides below and end either in
 * loadPosts or in a fragment navigation.
 */
class PostBlogListFragment : BaseFragment<ShopViewModel, FragmentPostBlogListBinding, ApiRepository>(),
    AMSTitleBarListener,
    PostPagingListener, AMSPostListListener, FilterListener, AMSSortingListener {


    /**
     * Null until onViewCreated assigns it from the binding, which is why later code reaches it
     * through safe calls.
     */
    private var postListView: AMSPostListComposeView? = null

    /**
     * Assigned in onViewCreated from the post view's top and bottom ad containers, before the
     * monetization block reads them.
     */
    private lateinit var adTopView: LinearLayout
    private lateinit var adBottomView: LinearLayout
    /**
     * Keyed by each attribute's aId as a string and rebuilt on every applyFilter; a repeated aId
     * keeps the last entry.
     */
    private var attributeMap = HashMap<String?, AttributeValues>()
    /**
     * Filled from the arguments only when allPosts is false; loadPosts joins the ids with commas
     * into filter[category], and tagIds likewise into filter[post_tag].
     */
    private var categoryIds: ArrayList<String>? = null
    private var tagIds: ArrayList<String>? = null
    /**
     * Used when the arguments lack API.POST_TITLE; if the argument holds null, the title bar
     * receives an empty string.
     */
    private var postTitle: String? = "Blogs"
    private var allPosts = false
    /**
     * While empty, loadPosts adds no "search" query parameter.
     */
    private var searchValue =  ""
    /**
     * Rebuilt from scratch by every loadPosts that has a master token; onRefreshButtonClick hands
     * the previous map to the view model before loadPosts replaces it.
     */
    private var queryParams = HashMap<String?, String?>()
    /**
     * Stays true unless the settings supply postsViewStyle; then only an exact, case-sensitive
     * "grid" keeps the grid layout.
     */
    private var gridView = true
    /**
     * DESC matches the "Latest" option (id 1) that is checked by default in the sort list built in
     * onViewCreated.
     */
    private var sortOrder: APIData.SORTING = APIData.SORTING.DESC
    /**
     * The instance is never replaced: applyFilter overwrites its lists, and onViewCreated sets
     * isFromCategory or isFromTags on it.
     */
    private val appliedFilter = ValueListFilter()
    /**
     * Starts false so the first loadPosts fetches posts and filter attributes; no shown code sets
     * it back to false, so after any refresh, sort or filter every later load goes through
     * reloadPosts.
     */
    private var needsRefresh = false
    private var sortingView: AMSSortingComposeView? = null
    private val sortingValue = AMSSortingValue()
    /**
     * Set by onFilterClicked and cleared by onFilterApplied, so a selection is applied only when
     * the filter screen was opened from here.
     */
    private var filterPending = false
    /**
     * Its attributeList is what loadPosts turns into filter[aId] query parameters.
     */
    private var pendingFilter = ValueListFilter()
    /**
     * These three flags stay true when the settings omit them; a present value counts as on only
     * when it converts to 1.
     */
    private var showFilter = true
    private var showSort = true
    private var showTotalCount = true
    /**
     * True when any attribute in the last applied selection has at least one chosen value; it
     * drives the filter icon.
     */
    private var hasActiveFilter = false

    /**
     * Filled through cachePost and emptied at the start of each connected loadPosts, so it holds
     * only posts from the current result set.
     */
    private var postsById = HashMap<String?, GetAllPagesResponseList>()

    /**
     * Activity-scoped, so its bookmark map and updates are shared with other fragments in the same
     * activity.
     */
    val bookmarkViewModel by activityViewModels<BookmarkViewModel>()

    /**
     * Sends bookmark changes that were recorded offline to the server: map entries set to true are
     * added, false ones removed. Each successful call drops its ids from the saved map and stores
     * it again. For {a: true, b: false}, "a" is added and "b" removed, and the list refreshes
     * once, from the add callback. An empty map only refreshes.
     */
    override fun onFragmentReady() {
        CommonUtils.showLogsError("-------Post List Network monitor")
        val items = ArrayList<String>()
        val itemsToRemove = ArrayList<String>()
        // A map of post id to desired state, written by onBookmarkClicked in offline mode.
        val bookmarks = APIData.getInstance().getBookmarkList(requireContext())

        if (bookmarks.isNotEmpty()) {
            for ((key, value) in bookmarks) {
                if (value) {
                    items.add(key)
                } else {
                    itemsToRemove.add(key)
                }
            }

            if (items.isNotEmpty()) {
                val params = HashMap<String, ArrayList<String>>()
                params["post_ids"] = items
                viewModel.addBookmarks(viewModel.userToken, API.amsMasterToken,
                    params, { success: Boolean ->
                        if (success && isAdded) {
                            // Only the ids this call sent are removed, so entries the other call
                            // handles stay saved until that call succeeds.
                            items.forEach { bookmarks.remove(it) }
                            APIData.getInstance().saveBookmarkList(bookmarks, requireContext())
                            onRefreshButtonClick()
                        }
                    })
            }

            if (itemsToRemove.isNotEmpty()) {
                val params = HashMap<String, ArrayList<String>>()
                params["post_ids"] = itemsToRemove
                viewModel.removeBookmarks(viewModel.userToken, API.amsMasterToken,
                    params, { success: Boolean ->
                        if (success && isAdded) {
                            itemsToRemove.forEach { bookmarks.remove(it) }
                            APIData.getInstance().saveBookmarkList(bookmarks, requireContext())
                            // The refresh is left to the add callback when both calls run, so a
                            // mixed batch does not reload the list twice.
                            if (items.isEmpty()) {
                                onRefreshButtonClick()
                            }
                        }
                    })
            }
        } else {
            // With nothing queued, the list is simply refreshed.
            onRefreshButtonClick()
        }
    }

    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPostBlogListBinding {
        return FragmentPostBlogListBinding.inflate(inflater, container, false)
    }

    /**
     * Builds the Retrofit-style API from the base fragment's remote data source and pairs it with
     * the base fragment's database and network manager.
     */
    override fun createRepository(): ApiRepository {
        val api = remoteDataSource.buildApi(ApiInterface::class.java)
        return ApiRepository(api, database, networkManager)
    }

    /**
     * The order matters: the settings flags must be known before createPostList, and the arguments
     * must be read before loadPosts, which uses categoryIds, tagIds and searchValue.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // A new view starts with an empty post cache.
        postsById = HashMap()
        postListView = binding.postView
        viewModel.context = requireContext()
        postListView?.setListener(this)
        val settingResponse: SettingsResponse? =
            APIData.getInstance().getSettingsData(requireContext())
        // Without post_settings this whole block is skipped, so the flags keep their defaults and
        // the title bar gets no right buttons.
        if (settingResponse != null && settingResponse.post_settings != null) {
            // Missing values default to 0 for the publish-date and author flags.
            APIData.getInstance().showPublishDateListing =
                settingResponse.post_settings?.showPublishDateListing ?: 0
            APIData.getInstance().showAuthor =
                settingResponse.post_settings?.showAuthorOnPost ?: 0
            if (settingResponse.post_settings?.showFilter != null) {
                // The setting converts to a number and counts as on only when it equals 1.
                this.showFilter = settingResponse.post_settings?.showFilter!!.toInt() == 1
            } else {
                this.showFilter = true
            }


            if (settingResponse.post_settings?.showSort != null) {
                this.showSort = settingResponse.post_settings?.showSort!!.toInt() == 1
            } else {
                this.showSort = true
            }
            if (settingResponse.post_settings?.showTotalCount != null) {
                this.showTotalCount = settingResponse.post_settings?.showTotalCount!!.toInt() == 1
            } else {
                this.showTotalCount = true
            }

            // Only a present postsViewStyle can switch the layout away from grid.
            if (settingResponse.post_settings?.postsViewStyle != null) {
                this.gridView =
                    settingResponse.post_settings?.postsViewStyle.equals("grid", false)
            }
            // Search is offered only when enablePostSearch is 1.
            val postTitleBarArrayList: MutableList<AMSTitleBar.RightButtonType?> = ArrayList()
            if (settingResponse.post_settings?.enablePostSearch != null && settingResponse.post_settings?.enablePostSearch == 1) {
                postTitleBarArrayList.add(AMSTitleBar.RightButtonType.SEARCH)
            }


            // Compared with != 1, so a missing login section still allows the bookmark button.
            if (settingResponse.general1?.login_settings?.disable_login_signup_module != 1) {

                // Both bookmarking and the listing-page bookmark icon must equal 1 for the
                // bookmark button to appear.
                if (settingResponse.post_settings?.enableBookmarking != null && settingResponse.post_settings?.enableBookmarking?.toInt() == 1
                    && settingResponse.post_settings?.showBookmarkIconOnPostListingPage != null && settingResponse.post_settings?.showBookmarkIconOnPostListingPage?.toInt() == 1
                ) {

                    postTitleBarArrayList.add(AMSTitleBar.RightButtonType.BOOK)

                }

            }
            // Called even with an empty list, which clears any right buttons.
            binding.titleBarPosts.setRightButton(postTitleBarArrayList)
        }
        // Login state comes from the "isLoggedIn" flag in CMS_SHARED_PREFERENCES; the token is
        // built as token type, a space, then the access token, the same format the loginState
        // observer compares against.
        if (requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn",false)) {
            val userData = APIData.getInstance().getLoginData(requireContext())
            this.viewModel.userToken = userData?.token_type.toString() + " " + userData?.access_token.toString()
        }
        // Saved bookmark ids are loaded before posts so the list can mark bookmarked items as soon
        // as rows appear.
        viewModel.setBookmarkIds(APIData.getInstance().getBookmarkData(requireContext()))
        binding.postView.refreshAdapterDataString(viewModel.bookmarkIds)

        adTopView = binding.postView.topAdView
        adBottomView = binding.postView.bottomAdView
        // Registered before any load so the view model can call back into this fragment's
        // PostPagingListener methods.
        viewModel.pagingListener = this
        // Each argument is read in its own try block so that one bad value does not stop the
        // others; allPosts falls back to false.
        try {
            if (args != null && args.containsKey(API.ALL_POSTS)) {
                allPosts = args.getBoolean(API.ALL_POSTS)
            }
        } catch (e: Exception) {
            AppLogger.printStackTrace(e)
            allPosts = false
        }
        try {
            if (args != null && args.containsKey(API.POST_TITLE)) {
                postTitle = args.getString(API.POST_TITLE)
            }
        } catch (ex: Exception) {
            AppLogger.printStackTrace(ex)
        }

        // With allPosts true, category, tag and search arguments are ignored and loadPosts sends
        // none of those filters.
        if (!allPosts) {
            try {
                if (args != null && args.containsKey(API.CATEGORY_ID)) {
                    categoryIds = args.getStringArrayList(API.CATEGORY_ID)
                }
            } catch (ex: Exception) {
                AppLogger.printStackTrace(ex)
            }
            try {
                if (args != null && args.containsKey(API.TAG_ID)) {
                    tagIds = args.getStringArrayList(API.TAG_ID)
                }
            } catch (ex: Exception) {
                AppLogger.printStackTrace(ex)
            }
            try {
                if (args != null && args.containsKey(API.FROM_SEARCH)) {
                    args.getBoolean(API.FROM_SEARCH)
                }
                if (args != null && args.containsKey(API.SEARCH_VALUE)) {
                    searchValue = args.getString(API.SEARCH_VALUE) ?: ""
                }

            } catch (ex: Exception) {
                AppLogger.printStackTrace(ex)
            }

            when {
                !categoryIds.isNullOrEmpty() -> appliedFilter.isFromCategory = true
                !tagIds.isNullOrEmpty() -> appliedFilter.isFromTags = true
            }

        }

        postListView?.let {
            // Defaults to "1:1" when the setting or the whole settings object is missing.
            val ratio = settingResponse?.post_settings?.imageRatioOnPostListingPage ?: "1:1"
            it.setImageRatio(ratio)
        }
        postListView?.let {
            // Defaults to "soft_corner" under the same conditions.
            val shape = settingResponse?.post_settings?.imageShapeOnPostListingPage ?: "soft_corner"
            it.setImageShape(shape)
        }
        // Layout and header toggles are fixed here from the flags worked out above.
        postListView?.createPostList(gridView, showFilter, showSort, showTotalCount)
        postListView?.setPostData(viewLifecycleOwner, viewModel.posts)
        viewModel.endPoint = "posts"
        // Offline mode lets loading go ahead without a connection; otherwise the header is
        // disabled, the timeout view shows, and nothing loads until a refresh or retry.
        if(AppLogger.isConnected(requireContext()) || AppColors.offlineMode){
            loadPosts()
        }else{
            binding.postView.disableHeader()
            binding.postView.showTimeOut(true)
        }

        binding.titleBarPosts.setTitleBarHeading(postTitle ?: "")
        binding.titleBarPosts.setTitleBarListener(this)
        try {
            // Only screens opened from the bottom bar change the left button; the cast to
            // HomeActivity fails for any other host activity, which the catch absorbs and leaves
            // the button as it was.
            if (args != null && args.containsKey(API.FROM_BOTTOM) && args.getBoolean(API.FROM_BOTTOM)) {
                if ((requireActivity() as HomeActivity).isSideMenuEnabled()) {
                    binding.titleBarPosts.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                } else {
                    binding.titleBarPosts.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                }
            }
        } catch (ex: Exception) {
            AppLogger.printStackTrace(ex)
        }


        try {
            if (requireActivity() != null) {
                val implementationVersion = APIData.getInstance().getSettingsData()!!.implementationVersion
                // The ad block runs only when implementationVersion is missing or "1".
                if (implementationVersion == null || implementationVersion == "1") {
                    if (settingResponse != null) {
                        if (settingResponse.app_monetization?.android?.blogListsPageToggle != null) {
                            // Needs a non-zero page toggle, a non-empty ad list and a non-empty
                            // unit id on its first entry; only that first entry is read, and its
                            // values are logged together with the two ad containers.
                            if (settingResponse.app_monetization?.android?.blogListsPageToggle != 0) {
                                val blogListsPageAds = settingResponse.app_monetization?.android?.blogListsPageAds
                                if (blogListsPageAds != null && blogListsPageAds.size > 0 &&
                                    !settingResponse.app_monetization?.android?.blogListsPageAds?.get(0)?.ad_unit_id.isNullOrEmpty()
                                ) {
                                    val ads: WebViewAds = blogListsPageAds[0]
                                    val adUnitId: String = ads.ad_unit_id ?: ""
                                    val adPosition: String = ads.ad_position ?: ""
                                    val topView = postListView?.topAdView
                                    val bottomView = postListView?.bottomAdView
                                    AppLogger.logDebug(
                                        "No Ad---- " + adUnitId + " ---- " + adPosition + "," + topView + "," + bottomView + " "
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // reading the lateinit ad containers fails if they were never set
                    adTopView
                    adBottomView
                }
            }
        } catch (ex: Exception) {
            AppLogger.printStackTrace(ex)
        }
        // Populate sorting options
        val sortOptions = mutableListOf(
            AMSValueList(0, "Featured", false),
            AMSValueList(1, "Latest", true),
            AMSValueList(2, "Oldest", false)
        )
        // Options 0, 1 and 2 map in onItemClick to FEATURE, DESC and ASC; "Latest" is checked
        // first to match the default sortOrder.
        sortingValue.setSortingList(sortOptions.toList())

        // After a logout, bookmark marks are reloaded from local storage, but only when
        // bookmarking is enabled in the settings.
        sessionViewModel.logoutState.observe(viewLifecycleOwner,
            FunctionObserver(
                { _: Any? ->
                    if (settingResponse?.post_settings?.enableBookmarking?.toInt() == 1) {
                        viewModel.setBookmarkIds(APIData.getInstance().getBookmarkData(requireContext()))
                        binding.postView.refreshAdapterDataString(viewModel.bookmarkIds)
                    }
                }, 3
            )
        )

        sessionViewModel.loginState.observe(viewLifecycleOwner,
            FunctionObserver({ loginData: LoginData? ->
                if (loginData != null) {
                    // a login made while the list shows: it loads again with the user's marks
                    val signedIn = viewModel.userToken == loginData.token_type.toString() + " " + loginData.access_token.toString()
                    // The token is always replaced; the list reloads only when it differs from the
                    // token already held, so a login with the same token does not fetch again.
                    viewModel.userToken = (
                        loginData.token_type.toString() + " " + loginData.access_token.toString()
                    )
                    if (!signedIn) onRefreshButtonClick()
                }
            }, 3)
        )



        // Merges incoming changes into the shared map, then rebuilds the adapter ids from entries
        // that are true. For example, a map {a: true} updated with {a: false, b: true} leaves ids
        // [b].
        bookmarkViewModel.bookmarkUpdates.observe(viewLifecycleOwner,
            FunctionObserver(
                { updated: Map<String, Boolean>? ->
                    if (updated != null) {
                        bookmarkViewModel.bookmarkMap.putAll(updated)
                        val itemIds = bookmarkViewModel.bookmarkMap
                            .filterValues { it }
                            .keys

                        AppLogger.logDebug("From filter $itemIds")
                        viewModel.bookmarkIds.clear()
                        viewModel.bookmarkIds.addAll(itemIds)
                        binding.postView.refreshAdapterDataString(viewModel.bookmarkIds)
                    }
                }, 3
            )
        )


    }


    /**
     * With internet, only the timeout view shows; without it, the bottom-bar case reruns
     * onFragmentReady, which syncs queued bookmarks and refreshes.
     */
    override fun showTimeOut() {
        if (CommonUtils.checkForInternet(requireContext())) {
             binding.postView.showTimeOut()
        } else {
            if (showBottomBar) {
                onFragmentReady()
            } else {
                binding.postView.showTimeOut()
            }
        }
    }

    /**
     * Scoped to the activity through ownerProducer, so login and logout states are shared with the
     * login screen it opens.
     */
    private val sessionViewModel by viewModels<SessionViewModel>(
        ownerProducer = { requireActivity() }
    )

    override fun getPostResponse() {

    }

    override fun getAdapterType(isGrid: Boolean) {
    }

    /**
     * A logged-out user is sent to login with the post id and a bookmark flag, and the list
     * refreshes when login reports back. A logged-in user first gets the saved id list updated,
     * with no duplicate adds. Online, a single-id server call follows and the adapter changes only
     * on success. In offline mode the change is queued in the saved map for onFragmentReady.
     */
    override fun onBookmarkClicked(
        id: String,
        isSelected: Boolean,
        isSuccess: (Boolean) -> Unit
    ) {

        // First check if user is logged in
        if (!requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .getBoolean("isLoggedIn", false)) {
            // Not logged in - navigate to login
            val loginFragment = LoginFragment()
            val bundle = Bundle()
            bundle.putString("bookmark_item_id", id)
            bundle.putBoolean("bookmark_action", true)
            loginFragment.arguments = bundle
            loginFragment.resultCallback = { _, _ ->
                onRefreshButtonClick()
            }
            // The session is cleared before login opens so the new login starts from an empty
            // session.
            sessionViewModel.clearSession()
            addFragment(loginFragment)
            return
        }

        APIData.getInstance().let { apidata ->
            val savedIds = apidata.getBookmarkData(requireContext())
            // Convert immutable list to mutable list
            val newList = ArrayList(savedIds)

            if (isSelected) {
                if (!newList.contains(id)) newList.add(id)
            } else {
                newList.remove(id)
            }

            // The local list is saved before any network result, so the saved list already
            // reflects the tap.
            apidata.setBookmarkData(requireContext(), newList)

            // For logged-in users - use network calls
            if (CommonUtils.checkForInternet(requireContext())) {
                if (isSelected) {
                    val items = ArrayList<String>()
                    items.add(id)
                    val params = HashMap<String, ArrayList<String>>()
                    params["post_ids"] = items
                    viewModel.addBookmarks(viewModel.userToken, API.amsMasterToken,
                        params, { success: Boolean ->
                            if (success) {
                                viewModel.bookmarkIds = newList
                                binding.postView.refreshAdapterDataString(newList)
                            }
                            // isSuccess is reported on both outcomes so the caller can keep or
                            // undo its own toggle.
                            isSuccess(success)
                        })
                } else {
                    val items = ArrayList<String>()
                    items.add(id)
                    val params = HashMap<String, ArrayList<String>>()
                    params["post_ids"] = items
                    viewModel.removeBookmarks(viewModel.userToken, API.amsMasterToken,
                        params, { success: Boolean ->
                            if (success) {
                                viewModel.bookmarkIds = newList
                                binding.postView.refreshAdapterDataString(newList)
                            }
                            isSuccess(success)
                        })
                }
            } else if (AMSColorUtils.isOfflineModeEnabled()) {
                // Convert immutable map to mutable map
                val map: MutableMap<String, Boolean> =
                    apidata.getBookmarkList(requireContext()).toMutableMap()

                // A later toggle overwrites an earlier queued one, so only the last state is
                // synced: selecting then unselecting "a" leaves {a: false}, which onFragmentReady
                // sends as a removal.
                map[id] = isSelected


                // Save updated map
                apidata.saveBookmarkList(HashMap(map), requireContext())


                val mapItemIdsToAdd = ArrayList<String>()
                val mapItemIdsToRemove = ArrayList<String>()

                // Every queued entry, not just this id, is split into add and remove lists for
                // viewModel.updateLists.
                for ((key, value) in map) {
                    if (value) mapItemIdsToAdd.add(key) else mapItemIdsToRemove.add(key)
                }

                viewModel.updateLists(mapItemIdsToAdd, mapItemIdsToRemove)

                // The saved id list is read again here so the queued adds and removals are applied
                // on top of it.
                val updatedList = APIData.getInstance().getBookmarkData(requireContext())

                // Add new items
                updatedList.addAll(mapItemIdsToAdd)

                // Remove items that should be removed
                updatedList.removeAll(mapItemIdsToRemove)

                // Save updated list
                APIData.getInstance().setBookmarkData(requireContext(), updatedList)

                binding.postView.refreshAdapterDataString(updatedList)
                viewModel.bookmarkIds = newList

                bookmarkViewModel.refresh()
            }
            // Update viewModel map
            bookmarkViewModel.bookmarkMap[id] = isSelected
        }
    }

    override fun onPageLoadComplete() {
        binding.postView.disableHeader()
        PreferenceHelper.removePreference(requireContext(), "isLoggedIn")
        PreferenceHelper.removePreference(requireContext(), "login_data")
        PreferenceHelper.removePreference(requireContext(), "user_profile_data")
    }

    /**
     * Only stores the selection and publishes the attribute map to APIData; it does not trigger
     * loadPosts.
     */
    override fun applyFilter(filter: ValueListFilter) {
        appliedFilter.categoriesList = filter.categoriesList
        appliedFilter.tagList = filter.tagList
        appliedFilter.attributeList = filter.attributeList
        // A new map replaces the old one so that attributes no longer selected drop out.
        attributeMap = HashMap()
        if (appliedFilter.attributeList.isNotEmpty()) {
            for (values in appliedFilter.attributeList) {
                attributeMap[values.aId.toString()] = values
            }
        }

        APIData.getInstance().setAttributeListHash(attributeMap)
    }

    override fun getPendingFilter(): ValueListFilter {
        // If filter for attributes exist don't replace else replace by copy of applied filter
        return if (pendingFilter.attributeList.isNotEmpty()) pendingFilter
        else {
            pendingFilter = ValueListFilter()
            pendingFilter = appliedFilter.deepCopy()
            pendingFilter
        }
    }

    override fun getAppliedFilter(): ValueListFilter {
        return this.appliedFilter
    }

    /**
     * Posts without an id are skipped, and a repeated id overwrites the earlier post.
     */
    override fun cachePost(post: GetAllPagesResponseList) {
        post.id?.let {
            postsById[it] = post
        }
    }

    /**
     * The tapped post is merged into APIData.postListHash so the detail screen can find it by
     * API.POST_ID; if it is not in the cache, only the id is passed on.
     */
    override fun onItemClickedPageDetail(itemId: AMSPostListValue) {
        try {
            val fragment = PageDetailFragment()
            val bundle = Bundle()


            var list: HashMap<String, GetAllPagesResponseList> = APIData.getInstance().postListHash
            val listItem: GetAllPagesResponseList? = postsById[itemId.itemId]

            if (list.size == 0) {
                list = HashMap()
            }

            if (listItem != null) {
                itemId.itemId?.let { id ->
                    list[id] = listItem
                }
            }
            APIData.getInstance().postListHash = list

            bundle.putString(API.POST_ID, itemId.itemId)
            bundle.putBoolean(API.FROM_POST, true)
            fragment.setArguments(bundle)
            addFragment(fragment)
        } catch (e: Exception) {
            AppLogger.printStackTrace(e)
        }
    }



    override fun updatePostCount(count: Int?) {
        // A null or zero count shows " - "; otherwise the number is padded with spaces, so 12
        // shows " 12 ".
        val countText = if (count != null && count != 0) " $count " else " - "
        postListView?.updatePostListCount(countText)
    }

     override fun onLoginClicked() {
        val settingResponse: SettingsResponse? =
            APIData.getInstance().getSettingsData(requireContext())
        // Login opens only when the login module is not disabled and the user is not already
        // logged in.
        if (settingResponse?.general1?.login_settings?.disable_login_signup_module != 1) {
            if (!requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                    .getBoolean("isLoggedIn", false)
            ) {
                // If not, proceed to login
                sessionViewModel.clearSession()
                val loginFragment = LoginFragment()

                addFragment(loginFragment)

            }
        }
    }

     /**
      * Clears the stored post id, hands the previous query map to the view model, then forces
      * loadPosts down the reload path.
      */
     override fun onRefreshButtonClick() {
        APIData.getInstance().setPostID("")
        viewModel.setQueryParams(queryParams)

         needsRefresh = true

         loadPosts()

    }

     override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        // The interface's default handling runs first, then the two buttons this screen adds.
        super<AMSTitleBarListener>.onRightButtonClick(rightButton)
        if (rightButton == AMSTitleBar.RightButtonType.SEARCH) {
            val searchFragment = PostSearchFragment()
            val bundle = Bundle()
            bundle.putBoolean(API.FROM_SEARCH, true)
            searchFragment.setArguments(bundle)
            addFragment(searchFragment)
        }

        if (rightButton == AMSTitleBar.RightButtonType.BOOK) {
            // The bookmarks screen needs a login; otherwise login opens with empty arguments after
            // the session is cleared.
            if (requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                    .getBoolean("isLoggedIn", false)
            ) {
                val bookmarkFragment = BookmarksFragment()
                addFragment(bookmarkFragment)

            } else {
                val loginFragment = LoginFragment()
                loginFragment.setArguments(Bundle())
                sessionViewModel.clearSession()
                addFragment(loginFragment)

            }
        }
    }

     override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        updateTitleBar(leftButton, this)
    }

     override fun onCloseClick() {
    }

    /**
     * A new sheet is created on every click but shares sortingValue, so the check marks persist
     * between openings.
     */
    override fun onSortingClicked() {
        sortingView = AMSSortingComposeView()
        sortingView?.let {
            it.setSortingList(sortingValue, true)
            it.setListener(this)
        }
        sortingView?.show(requireActivity().supportFragmentManager, sortingView?.tag)
    }

    override fun onItemClick(value: Int, name: String, isStory: Boolean) {
        CommonUtils.showLogsError("ItemClicked")
        val sortingList = sortingValue.sortingList
        if (sortingList != null) {
            // Only the option whose id matches value stays checked.
            sortingList.forEach { option ->
                option.sortCheck = value == option.sortId
            }
            // An id outside 0..2 leaves sortOrder unchanged, but the list still reloads.
            when (value) {
                0 -> sortOrder = APIData.SORTING.FEATURE
                1 -> sortOrder = APIData.SORTING.DESC
                2 -> sortOrder = APIData.SORTING.ASC
            }
            needsRefresh = true
            AppLogger.logDebug("Latest Sort Called")
            loadPosts()
            postListView?.updateSortIcon(true)
        }
    }

    override fun onFilterClicked() {
        filterPending= true
        val filterFragment = FilterFragment()
        filterFragment.filterListener = this
        addFragment(filterFragment)
    }

    override fun onFilterApplied(selectedAttributes: ArrayList<AttributeValues>) {

        // Results that arrive without a preceding onFilterClicked are ignored.
        if (filterPending) {
            CommonUtils.showLogsError("-----" + selectedAttributes.size)
            // Clearing runs in its own coroutine, so it is not ordered against the reload started
            // by loadPosts below.
            lifecycleScope.launch {
                viewModel.clearPosts()
            }
            pendingFilter.attributeList = selectedAttributes
            needsRefresh = true

            loadPosts()

            filterPending = false
            // For example, two attributes with zero and two chosen values give true and a
            // highlighted filter icon.
            hasActiveFilter = selectedAttributes.any { it.selectedAttributeList.size > 0 }
            postListView?.updateFilterIcon(hasActiveFilter)

        }

    }

    /**
     * Needs a connection or offline mode, and a non-empty master token before it builds queries.
     * For example, DESC with categories [3, 7] and attribute 5 holding ids a and b gives
     * sorting=desc, limit, skip=0, filter[5]=a,b and filter[category]=3,7.
     */
    private fun loadPosts() {
        // Check if we are connected

        if(AppLogger.isConnected(requireContext()) || AppColors.offlineMode){

            // The post cache is emptied because the rows about to load replace it.
            postsById = HashMap()

        AppLogger.logDebug("Inside Post")
            val masterToken: String? =
                APIData.getInstance().getMasterToken(requireContext())
            if (masterToken != null && masterToken.isNotEmpty()) {
                val sortValue = when (sortOrder) {
                    APIData.SORTING.ASC -> "asc"
                    APIData.SORTING.DESC -> "desc"
                    APIData.SORTING.FEATURE -> "featured"
                }
                // Ids are joined with commas without a trailing comma; with a single id, only that
                // id is used.
                var categoryValues = ""
                if (categoryIds != null && categoryIds!!.size > 0) {
                    for (i in categoryIds!!.indices) {
                        categoryValues = if (i == 0) {
                            categoryIds!![i]
                        } else {
                            "$categoryValues,${categoryIds!![i]}"
                        }
                    }
                }

                var tagValues = ""
                if (tagIds != null && tagIds!!.size > 0) {
                    for (i in tagIds!!.indices) {
                        tagValues = if (i == 0) {
                            tagIds!![i]
                        } else {
                            "$tagValues,${tagIds!![i]}"
                        }
                    }
                }
                queryParams = HashMap()
                queryParams["sorting"] = sortValue

                if (searchValue.isNotEmpty()) {
                    queryParams["search"] = searchValue
                }
                queryParams["limit"] = API.POST_LIMIT.toString()
                // Each query starts at the first page; later pages are the view model's concern.
                queryParams["skip"] = "0"
                for (v in pendingFilter.attributeList) {
                    val values = v.selectedAttributeList
                    if (values.isNotEmpty()) {
                        var selectedAttributes = ""
                        for (i in values.indices) {
                            if (i == 0) {
                                selectedAttributes = values[i].id ?: ""
                            } else {
                                selectedAttributes =
                                    selectedAttributes + "," + values[i].id.toString()
                            }
                        }
                        // Attributes with no chosen values add no parameter.
                        queryParams["filter[" + v.aId + "]"] = selectedAttributes
                    }
                }
                if ((tagIds != null) && (!tagIds.isNullOrEmpty())) {
                    queryParams["filter[post_tag]"] = tagValues
                }

                if ((categoryIds != null) && (!categoryIds.isNullOrEmpty())) {
                    queryParams["filter[category]"] = categoryValues
                }
                viewModel.pagingListener = this
                viewModel.setQueryParams(queryParams)

                APIData.getInstance().setPostID("")
                // The first load fetches posts and filter attributes in separate coroutines; later
                // loads only reload posts. lifecycleScope cancels them when the fragment's
                // lifecycle is destroyed.
                if(!needsRefresh){
                    lifecycleScope.launch {
                        viewModel.loadPosts()
                    }
                    lifecycleScope.launch {
                        viewModel.loadFilterAttributes()
                    }
                }else{
                    lifecycleScope.launch {
                        viewModel.reloadPosts()
                    }
                }
            }

            // Runs even when no master token was found, passing on whether this was a reload.
            postListView?.updateData(needsRefresh)

        }else{
            binding.postView.disableHeader()
            binding.postView.showTimeOut(true)
        }
    }
}
