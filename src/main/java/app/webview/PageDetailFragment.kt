/*
 * Shows one CMS page or blog post as a vertical stack of content blocks, with an optional
 * related-posts list, inside the custom page view held by the binding. onViewCreated reads the
 * page or post id from the arguments and takes cached data from the APIData singleton when it has
 * it; otherwise it asks ShopViewModel to load the item, and both LiveData streams end in
 * showLoaded. Both paths reach showPageContent, which first runs readPostSettings and then turns
 * each active content entry into an AMSCustomPagesValue on an adapter. Margins, image shape and
 * the full-screen media flags come from post_settings for posts and from cms_settings for pages,
 * and the click handlers read those same fields later. Bookmark taps change local storage at once,
 * then sync with the server or queue the change for offline sync, which onFragmentReady later
 * sends.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import app.dortevan.android.databinding.FragmentPagesDetailBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.Resource
import app.dortevan.android.network.models.AttributeValues
import app.dortevan.android.network.models.ValueListFilter
import app.dortevan.android.network.response.GetAllPagesResponseList
import app.dortevan.android.ui.activities.GalleryActivity
import app.dortevan.android.ui.activities.HomeActivity
import app.dortevan.android.ui.listener.PostPagingListener

import com.obvomex.baselibrary.custompages.AMSAttributeData
import com.obvomex.baselibrary.custompages.AMSCustomPageAdapter
import com.obvomex.baselibrary.custompages.AMSCustomPageListener
import com.obvomex.baselibrary.custompages.AMSCustomPagesValue
import com.obvomex.baselibrary.custompages.AMSCustomPagesValue.CustomPagesType
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.custompost.AMSPostListComposeView
import com.obvomex.baselibrary.custompost.AMSPostListListener
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.posts.AMSFilterModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.CommonUtils

import io.sentry.android.core.SentryLogcatAdapter

import java.text.SimpleDateFormat
import java.util.Date

import renlezo.AppColors
import renlezo.AppLogger
import renlezo.DynamicFontUtils
import renlezo.NumberParser

import common.BaseFragment
import fragments.BookmarksFragment
import repository.ApiRepository
import preferences.PreferenceHelper
import q.BookmarkViewModel
import q.SessionViewModel
import q.ShopViewModel

import kotlinx.coroutines.launch

/**
 * One class serves as the paging listener, the custom page listener and the post list listener, so
 * every callback from the page view and from its related-post list arrives here. Its fields are
 * filled in onViewCreated and readPostSettings before showPageContent reads them.
 */
class PageDetailFragment : BaseFragment<ShopViewModel, FragmentPagesDetailBinding, ApiRepository>(), PostPagingListener, AMSCustomPageListener, AMSPostListListener {

    /**
     * Assigned only in onViewCreated, and only when the settings carry an implementationVersion
     * other than "1". Reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adTopView: LinearLayout
    /**
     * The item being shown. onViewCreated fills it from the post or page cache, and showLoaded
     * fills it from a network result. readPostSettings and showPageContent both read it.
     */
    var pageData: GetAllPagesResponseList? = null
    private var postId: String? = null
    private var pageId: String? = null
    /**
     * True when this screen shows a blog post rather than a CMS page. It selects post_settings
     * over cms_settings, builds the post heading for title blocks, and enables the tag list,
     * attributes and related posts.
     */
    private var fromPost: Boolean = false
    /**
     * Section padding is in the units that updateSectionPadding expects. The defaults of 16, 16, 0
     * and 16 stay in place when neither settings block is present, or when a value comes back
     * unparsed.
     */
    private var sectionLeftMargin: Int = 16
    private var sectionRightMargin: Int = 16
    private var sectionTopMargin: Int = 0
    private var sectionBottomMargin: Int = 16
    /**
     * Both media flags gate the gallery launches in onImageButtonClick and onGalleryItemClick. The
     * thumbnail flag is passed on to GalleryActivity as "show_image_tile".
     */
    private var showMediaFullScreen: Boolean = false
    private var showMediaThumbnail: Boolean = false
    /**
     * When true, attributes and terms are kept if their deletedAt is null, and the cache lookup
     * through findAttributeData is skipped. The shown code never sets it to true.
     */
    private var useDeletedAtCheck: Boolean = false
    /**
     * Refreshed from APIData on every loadPage and loadPosts call, so it holds the last token that
     * was read.
     */
    var masterToken: String? = null

    private val pageParams = HashMap<String, String>()

    /**
     * readPostSettings fills these three according to the relatedTo mode. loadPosts then joins
     * them into the related-post query filters.
     */
    private var authorId: String? = null
    private var categoryIds: ArrayList<String>? = null
    private var tagIds: ArrayList<String>? = null
    /**
     * The post_settings stage of readPostSettings only ever sets these flags to true. The override
     * stage that follows can set them either way.
     */
    private var showCategories = false
    private var showTags = false
    private var showAuthor = false
    private var showRelatedPosts = false
    private var relatedTo: String? = null
    private var showPublishDate = false
    /**
     * readPostSettings reassigns this to false when pageData is null or when overridePostMaster is
     * not 1.
     */
    private var useOverrideSettings = true

    /**
     * This map is a field, so keys written by an earlier loadPosts call, such as the featured
     * filter, stay in it unless a later call overwrites them.
     */
    private val requestParams = HashMap<String, String>()

    /**
     * DESC unless the related mode is "featured". In that case loadPosts sends "featured" sorting
     * and adds the is_featured filter.
     */
    private var sorting = APIData.SORTING.DESC

    /**
     * Both attribute flags are set only from post_settings when fromPost is true. Pages therefore
     * never show the attributes block.
     */
    private var showAttributes = false
    private var attributesAsList = false
    /**
     * Filled on demand from APIData.attributeListHash the first time findAttributeData finds it
     * empty. While the source is empty, every later call tries again.
     */
    private var attributeCache = hashMapOf<String?, AttributeValues>()

    /**
     * Starts as an empty string and may become null from settings. It is handed unchanged to the
     * media blocks and to GalleryActivity as "image_shape".
     */
    private var imageShape: String? = ""
    private var centerCropImages = false

    /**
     * Holds the exact lambda instance that was added to DynamicFontUtils.fontUpdateListeners, so
     * onDestroyView can remove that same object from the shared list.
     */
    private var fontUpdateListener: (() -> Unit)? = null

    /**
     * Both view models are scoped to the activity, so login state and bookmark maps are shared
     * with the other fragments of that activity.
     */
    private val sessionViewModel: SessionViewModel by activityViewModels()
    private val bookmarkViewModel: BookmarkViewModel by activityViewModels()

    /**
     * These listener callbacks have empty bodies here, so the matching events have no effect on
     * this screen.
     */
    override fun onPageDataLoaded(pageData: GetAllPagesResponseList?) {}

    override fun getAdapterType(isListView: Boolean) {}

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPagesDetailBinding {
        // The binding is inflated without attaching to the container. Attaching the fragment view
        // is left to the fragment framework.
        return FragmentPagesDetailBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // Each argument is read in its own try block, so an exception on one key does not prevent
        // the others from being read.
        try {
            if (args != null && args.containsKey(API.PAGE_ID)) {
                pageId = args.getString(API.PAGE_ID)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        try {
            if (args != null && args.containsKey(API.FROM_POST)) {
                fromPost = args.getBoolean(API.FROM_POST)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        try {
            if (args != null && args.containsKey(API.POST_ID)) {
                postId = args.getString(API.POST_ID)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        try {
            // The post cache is consulted first and the page cache second. When a pageId is
            // present, its lookup result replaces whatever the post lookup gave, even a null
            // result. When neither lookup yields data, pageData stays null and the load path
            // further down runs.
            if (fromPost && postId != null) {
                pageData = APIData.getInstance().postListHash[postId]
            }
            if (pageId != null) {
                pageData = APIData.getInstance().pageListHash[pageId]
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        try {
            // FROM_BOTTOM set to true switches the left title button to the menu icon when the
            // side menu is enabled, and to none otherwise. If the host is not a HomeActivity, the
            // cast throws and the catch leaves the button unchanged.
            if (args != null && args.containsKey(API.FROM_BOTTOM) && args.getBoolean(API.FROM_BOTTOM)) {
                if ((requireActivity() as HomeActivity).isSideMenuEnabled()) binding.custPagesView.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                else binding.custPagesView.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        // Listeners are registered before any loading starts, so button, gallery and post
        // callbacks reach this fragment. The progress bar shown here stays up until
        // showPageContent or showError hides it.
        binding.custPagesView.setPageListener(this)
        binding.custPagesView.setListener(this)
        binding.custPagesView.showProgressBar()
        val settings = APIData.getInstance().getSettingsData(requireContext())

        val postSettings = settings?.post_settings
        // post_settings is used only for posts. Pages, and posts whose settings lack
        // post_settings, fall through to cms_settings. With neither block, every default above
        // stays in place.
        if (postSettings != null && fromPost) {
            showAttributes = settings.post_settings?.showAttributesOnDetailPage == 1
            attributesAsList = settings.post_settings?.showAttributesTermsAsListOnDetailPage == 1
            imageShape = settings.post_settings?.imageShapeOnPostDetailPage
            val imageRatio = settings.post_settings?.imageRatioOnPostDetailPage
            centerCropImages = settings.post_settings?.showCenterCropImagesOnPostDetailPage == 1

            // NumberParser.parseInt returns a nullable value. A missing setting is parsed from the
            // default string, and a null result also falls back to the default. For example, a
            // stored "24" gives a left margin of 24, while a missing value gives 16.
            sectionLeftMargin = NumberParser.parseInt(settings.post_settings?.sectionLeftMarginOnPostDetailPage ?: "16") ?: 16
            sectionRightMargin = NumberParser.parseInt(settings.post_settings?.sectionRightMarginOnPostDetailPage ?: "16") ?: 16
            sectionTopMargin = NumberParser.parseInt(settings.post_settings?.sectionTopMarginOnPostDetailPage ?: "0") ?: 0
            sectionBottomMargin = NumberParser.parseInt(settings.post_settings?.sectionBottomMarginOnPostDetailPage ?: "16") ?: 16
            showMediaFullScreen = settings.post_settings?.showMediaFullScreen == 1
            showMediaThumbnail = settings.post_settings?.showMediaThumbScreen == 1
        } else if (settings?.cms_settings != null) {
            imageShape = settings.cms_settings?.imageShapeOnPageDetail
            centerCropImages = settings.cms_settings?.showCenterCropImagesOnDetailPage == 1
            sectionLeftMargin = NumberParser.parseInt(settings.cms_settings?.sectionLeftMarginOnDetailPage ?: "16") ?: 16
            sectionRightMargin = NumberParser.parseInt(settings.cms_settings?.sectionRightMarginOnDetailPage ?: "16") ?: 16
            sectionTopMargin = NumberParser.parseInt(settings.cms_settings?.sectionTopMarginOnDetailPage ?: "0") ?: 0
            sectionBottomMargin = NumberParser.parseInt(settings.cms_settings?.sectionBottomMarginOnDetailPage ?: "16") ?: 16
            showMediaFullScreen = settings.cms_settings?.showMediaFullScreen == 1
            showMediaThumbnail = settings.cms_settings?.showMediaThumbScreen == 1
        }

        try {
            AppLogger.log("[DynamicFontManager] === Starting Dynamic Font Application ===")

            // The heading typeface is requested with true and the paragraph typeface with false.
            // Both are pushed through the whole page view by applyFonts before refreshFonts
            // redraws it.
            if (DynamicFontUtils.isDynamicFontAvailable(requireContext())) {
                val headingTypeface = DynamicFontUtils.getTypeface(requireContext(), true)
                val paragraphTypeface = DynamicFontUtils.getTypeface(requireContext(), false)

                AppLogger.log("[DynamicFontManager] ✅ Dynamic fonts available:")
                AppLogger.log("[DynamicFontManager]    Heading font: $headingTypeface")
                AppLogger.log("[DynamicFontManager]    Paragraph font: $paragraphTypeface")

                applyFonts(headingTypeface, paragraphTypeface)

                binding.custPagesView.refreshFonts()
                AppLogger.log("[DynamicFontManager] 🔄 Page detail view refreshed for font updates")
            } else {
                AppLogger.log("[DynamicFontManager] ℹ️ No dynamic fonts available - using default fonts")
            }
        } catch (e: Exception) {
            AppLogger.log("[DynamicFontManager] ❌ Error applying dynamic fonts: ${e.message}")
        }

        // The font status is printed whether or not dynamic fonts were applied above.
        DynamicFontUtils.printFontStatus(requireContext())

        // Register for font updates
        val listener: () -> Unit = {
            try {
                // The listener can fire at any time after registration. Any exception it meets,
                // such as requireContext failing once the fragment is detached, is caught and
                // logged rather than thrown back into DynamicFontUtils.
                if (DynamicFontUtils.isDynamicFontAvailable(requireContext())) {
                    val headingTypeface = DynamicFontUtils.getTypeface(requireContext(), true)
                    val paragraphTypeface = DynamicFontUtils.getTypeface(requireContext(), false)
                    applyFonts(headingTypeface, paragraphTypeface)
                    binding.custPagesView.refreshFonts()
                }
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
        fontUpdateListener = listener
        // The listener added here must be removed in onDestroyView. Otherwise the shared list
        // keeps a reference to this fragment's view after the view is destroyed.
        DynamicFontUtils.fontUpdateListeners.add(listener)

        // Cached data is rendered at once, and the id fields are then taken from the data itself,
        // so a later refresh reloads the same item. Without cached data a page id is preferred
        // over a post id. When both ids are empty, nothing is loaded.
        if (pageData != null) {
            showPageContent(pageData)
            if (fromPost) {
                postId = pageData?.id
            } else {
                pageId = pageData?.id
            }
        } else {
            if (pageId != null && pageId?.isNotEmpty() == true) {
                loadPage(pageId ?: "")
            } else if (postId != null && postId?.isNotEmpty() == true) {
                loadPost(postId ?: "")
            }
        }
        // Post and page loads arrive on separate LiveData streams, but both go through showLoaded.
        // They are observed on viewLifecycleOwner, so delivery stops when the view is destroyed.
        viewModel.postLiveData.observe(viewLifecycleOwner) {
            showLoaded(it)
        }

        viewModel.pageLiveData.observe(viewLifecycleOwner) {
            showLoaded(it)
        }
        try {
            requireActivity()
            // The double-bang throws when no settings are cached, and the catch at the end of this
            // block absorbs the exception along with any other.
            val implementationVersion = APIData.getInstance().settingsData!!.implementationVersion
            if (implementationVersion != null && implementationVersion != "1") {
                adTopView = binding.custPagesView.topAdView
                val bottomAdView = binding.custPagesView.bottomAdView
            } else if (settings?.app_monetization != null) {
                // The monetization path goes on only when appMonetizationData is null or empty,
                // the detail-page toggle is present and non-zero, and the first banner entry has a
                // non-empty ad unit id. Only that first entry is read. Its unit id and position
                // are logged together with both ad containers.
                if (settings.appMonetizationData.isNullOrEmpty()) {
                    if (settings.app_monetization?.android?.pageOrBlogDetailPageToggle != null) {
                        if (settings.app_monetization?.android?.pageOrBlogDetailPageToggle != 0) {

                            val mBannerAds = settings.app_monetization?.android?.pageOrBlogDetailPageAds
                            if (mBannerAds != null && mBannerAds.size > 0) {
                                if (mBannerAds[0].ad_unit_id != null && mBannerAds[0].ad_unit_id!!.isNotEmpty()) {
                                    val adUnitId = mBannerAds[0].ad_unit_id ?: ""
                                    val adPosition = mBannerAds[0].ad_position ?: ""
                                    val topAdView = binding.custPagesView.topAdView
                                    val bottomAdView = binding.custPagesView.bottomAdView
                                    requireContext()
                                    AppLogger.log("No Ad---- " + adUnitId + " ---- " + adPosition + "," + topAdView + "," + bottomAdView + " ")
                                }
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        sessionViewModel.loginState.observe(viewLifecycleOwner) {
            // a login made over this post: the related posts' marks go to the server under the user's token
            it?.let { login -> viewModel.userToken = "${login.token_type} ${login.access_token}" }
            // This runs on every login state emission, including a null one. It pushes the stored
            // bookmark ids to every post list view, so bookmark marks match the current session.
            AMSPostListComposeView.triggerBookmarkUpdateString(APIData.getInstance().getBookmarkData(requireContext()))
        }

        sessionViewModel.loginError.observe(viewLifecycleOwner) {
            // Login errors are only logged here. No message is shown to the user.
            AppLogger.log("login error of ${this::class.java.simpleName}: $it")
        }

        bookmarkViewModel.bookmarkUpdates.observe(viewLifecycleOwner) {
            AppLogger.log("bookmark updates of ${this::class.java.simpleName}: $it")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener here pairs with its registration in onViewCreated. Clearing the
        // field afterwards stops a second removal on a later view.
        fontUpdateListener?.let { DynamicFontUtils.fontUpdateListeners.remove(it) }
        fontUpdateListener = null
    }

    override fun loadVideoUrl(url: String) {
        // Video links open in FullViewFragment, with the URL passed under the "DataUrl" argument
        // key.
        super.loadVideoUrl(url)
        val fragment = FullViewFragment()
        val args = Bundle()
        args.putString("DataUrl", url)
        fragment.arguments = args
        addFragment(fragment)
    }

    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }

    override fun createRepository(): ApiRepository {
        // The repository is built from the base fragment's remote data source, database and
        // network manager, and it uses the ApiInterface endpoints.
        return ApiRepository(remoteDataSource.buildApi(ApiInterface::class.java), database, networkManager)
    }

    override fun onFragmentReady() {
        // The stored bookmark list maps post ids to true for a bookmark and false for a removal,
        // and acts as a pending-sync queue. Entries are split into one add request and one remove
        // request. For example, {a: true, b: false} sends add [a] and remove [b].
        val bookmarkedIds = ArrayList<String>()
        val unbookmarkedIds = ArrayList<String>()
        val bookmarks = APIData.getInstance().getBookmarkList(requireContext())
        if (bookmarks.isNotEmpty()) {
            for ((key, isBookmarked) in bookmarks) {
                if (isBookmarked) {
                    bookmarkedIds.add(key)
                } else {
                    unbookmarkedIds.add(key)
                }
            }
            if (bookmarkedIds.isNotEmpty()) {
                viewModel.addBookmarks(viewModel.userToken, API.amsMasterToken, hashMapOf("post_ids" to bookmarkedIds), { success: Boolean ->
                    if (success && isAdded) {
                        bookmarkedIds.forEach { bookmarks.remove(it) }
                        APIData.getInstance().saveBookmarkList(bookmarks, requireContext())
                    }
                })
            }
            if (unbookmarkedIds.isNotEmpty()) {
                viewModel.removeBookmarks(viewModel.userToken, API.amsMasterToken, hashMapOf("post_ids" to unbookmarkedIds), { success: Boolean ->
                    if (success && isAdded) {
                        unbookmarkedIds.forEach { bookmarks.remove(it) }
                        APIData.getInstance().saveBookmarkList(bookmarks, requireContext())
                    }
                })
            }
        } else {
            // With nothing pending to sync, the ready event reloads the page or post instead.
            onRefreshButtonClick()
        }
    }

    /**
     * With only an id, it returns the attribute's id, label and icon name. With a subId, it
     * returns the matching term's id and label without an icon. It returns null when the cache is
     * empty, when the id is absent, when no term matches, or when any exception is thrown, such as
     * a null attributeList. Each call builds a new AMSAttributeData, so callers may change the
     * result without touching the cache.
     */
    private fun findAttributeData(id: String?, subId: String?): AMSAttributeData? {
        var attribData: AMSAttributeData? = null
        try {
            if (attributeCache.isEmpty()) attributeCache = APIData.getInstance().attributeListHash
            if (attributeCache.isNotEmpty()) {
                if (id != null && attributeCache.containsKey(id) && subId == null) {
                    val attribute = attributeCache[id]
                    attribData = AMSAttributeData()
                    attribData.setAid(attribute?.aId)
                    attribData.setLabel(attribute?.aLabel)
                    attribData.setImageLink(attribute?.aIconName)
                } else if (subId != null && attributeCache.containsKey(id)) {
                    val attribute = attributeCache[id]
                    // The first term with a matching id wins
                    for (value in attribute?.attributeList!!) {
                        if (value.id == subId) {
                            attribData = AMSAttributeData()
                            attribData.setAid(value.id)
                            attribData.setLabel(value.name)
                            break
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return attribData
    }

    override fun showTimeOut() {
        // A time-out reported by the page view is handled the same way as a failed load.
        showError()
    }

    override fun onRefreshButtonClick() {
        // The progress bar is shown before the id checks. When neither id is set, no load starts
        // and the bar stays visible.
        binding.custPagesView.showProgressBar()
        if (pageId != null && pageId?.isNotEmpty() == true) {
            loadPage(pageId ?: "")
        } else if (postId != null && postId?.isNotEmpty() == true) {
            loadPost(postId ?: "")
        }
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {
        // Login state is read from the "isLoggedIn" flag in the private "CMS_SHARED_PREFERENCES"
        // file, and it is false when the flag is absent. A guest is sent to login with a cleared
        // session, while a signed-in user sees the bookmarks list.
        if (rightButton == AMSTitleBar.RightButtonType.BOOK) {
            val isLoggedIn = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)
            if (isLoggedIn) {
                addFragment(BookmarksFragment())
            } else {
                sessionViewModel.clearSession()
                addFragment(LoginFragment())
            }
        }
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        // The keyboard is hidden and the bottom bar restored before the base class handles the
        // button. Navigating away therefore does not leave the bar hidden.
        binding.custPagesView.hideKeyboard()
        onKeyboardHide()
        updateTitleBar(leftButton, this@PageDetailFragment)
    }

    override fun onFilterClicked() {
    }

    override fun onSortingClicked() {
        TODO("Not yet implemented")
    }

    override fun clearLoginData() {
        // Three preference keys are removed through PreferenceHelper: the login flag, the login
        // data and the user profile data.
        PreferenceHelper.remove(requireContext(), "isLoggedIn")
        PreferenceHelper.remove(requireContext(), "login_data")
        PreferenceHelper.remove(requireContext(), "user_profile_data")
    }

    override fun onItemLoaded() {
        super.onItemLoaded()
    }

    override fun onCountSelected(count: Int?) {}

    /**
     * Works in two stages. Global post_settings switch flags on first, then a post with
     * overridePostMaster equal to 1 replaces all five flags with its own values. For example,
     * global showTags 1 combined with an overriding post whose showTags is 0 ends with showTags
     * false. The relatedTo mode then picks the filter for related posts.
     */
    private fun readPostSettings() {
        try {
            val settings = APIData.getInstance().getSettingsData(requireContext())
            val postSettings = settings?.post_settings
            if (postSettings != null) {
                if (postSettings.showCategories == 1) {
                    showCategories = true
                }
                if (postSettings.showTags == 1) {
                    showTags = true
                }
                if (postSettings.showAuthor == 1) {
                    showAuthor = true
                }
                // Related posts from the global settings also need an internet connection at this
                // moment. The override stage below sets the flag without checking connectivity.
                if (postSettings.showRelatedPosts == 1 && CommonUtils.checkForInternet(requireContext())) {
                    showRelatedPosts = true
                }
                if (postSettings.showPublishDate == 1) {
                    showPublishDate = true
                }
                if (postSettings.relatedTo != null) {
                    relatedTo = postSettings.relatedTo
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        try {
            useOverrideSettings = pageData?.overridePostMaster == 1
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        if (useOverrideSettings) {
            showCategories = pageData?.showCategories == 1
            showTags = pageData?.showTags == 1
            showAuthor = pageData?.showAuthor == 1
            showRelatedPosts = pageData?.showRelatedPost == 1
            showPublishDate = pageData?.showPublishDate == 1
            if (pageData?.relatedTo != null) {
                relatedTo = pageData?.relatedTo
            }
        }
        // With no relatedTo mode, or with related posts off, the id lists and sorting keep their
        // earlier values and loadPosts is not reached from showPageContent.
        if (relatedTo == null || !showRelatedPosts) return
        when (relatedTo) {
            "categories" -> {
                if (pageData?.categories != null && pageData!!.categories.size > 0) {
                    categoryIds = ArrayList()
                    for (cat in pageData!!.categories) {
                        showRelatedPosts = true
                        cat.id?.let { categoryIds?.add(it) }
                    }
                } else {
                    // A categories mode with no categories on the post turns related posts off
                    // entirely.
                    showRelatedPosts = false
                }
            }

            "tags" -> {
                if (pageData?.tags != null && pageData!!.tags.size > 0) {
                    tagIds = ArrayList()
                    for (cat in pageData!!.tags) {
                        showRelatedPosts = true
                        cat.id?.let { tagIds?.add(it) }
                    }
                } else {
                    showRelatedPosts = false
                }
            }

            "authors" -> {
                try {
                    // authorId is set only for a non-empty author id. Otherwise related posts are
                    // requested without an author filter.
                    if (pageData?.authorData != null && pageData?.authorData?.id != null && pageData?.authorData?.id!!.isNotEmpty()) {
                        authorId = pageData?.authorData?.id
                    }
                } catch (ignored: Exception) {
                    CommonUtils.showException(ignored)
                }
            }

            "featured" -> {
                // Featured mode changes only the sort order here. loadPosts derives the
                // is_featured filter from it.
                sorting = APIData.SORTING.FEATURE
            }

            else -> showRelatedPosts = false
        }
    }

    override fun onImageButtonClick(url: String) {
        // A single tapped image opens GalleryActivity at position 0, with a one-item list. Nothing
        // happens unless full-screen media is enabled in settings.
        if (showMediaFullScreen) {
            val intent = Intent(requireContext(), GalleryActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("viewPosition", 0)
            intent.putStringArrayListExtra("imageList", arrayListOf(url))
            intent.putExtra("show_tile", true)
            intent.putExtra("show_image_tile", showMediaThumbnail)
            intent.putExtra("image_shape", imageShape)
            startActivity(intent)
        }
    }

    override fun onItemClick(positionItem: AMSPageListValue) {}

    override fun onLoginClicked() {
        val settings = APIData.getInstance().getSettingsData(requireContext())
        // A disable_login_signup_module value of 1 blocks the login screen. Any other value, null
        // included, lets a guest reach it.
        if (settings?.general1?.login_settings?.disable_login_signup_module != 1) {
            val isLoggedIn = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)
            if (!isLoggedIn) {
                sessionViewModel.clearSession()
                addFragment(LoginFragment())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        AppLogger.log("Inside on Pause----")
        // Pausing is forwarded so the page view can react to the fragment leaving the foreground.
        binding.custPagesView.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        CommonUtils.showLogsError("OnHidden")
        // Show and hide transactions do not call onPause or onResume, so the hidden state is
        // forwarded to the page view here instead.
        if (hidden) {
            binding.custPagesView.onPause()
        } else {
            binding.custPagesView.onResume()
        }
    }

    override fun onErrorReceived() {
        super.onErrorReceived()
    }

    override fun onItemPostClick(positionItem: AMSPostListValue) {
        // A related post opens in a new instance of this fragment in post mode. Taps with a null
        // or empty item id are ignored.
        if (positionItem.itemId != null && positionItem.itemId?.isNotEmpty() == true) {
            AppLogger.log("post Blog clicked")
            val pageDetailFragment = PageDetailFragment()
            val args = Bundle()
            args.putString(API.POST_ID, positionItem.itemId)
            args.putBoolean(API.FROM_POST, true)
            pageDetailFragment.arguments = args
            addFragment(pageDetailFragment)
        }
    }

    override fun onCatTagItemClick(itemId: String, name: String, isCategory: Boolean) {
        // A category or tag chip opens PostBlogListFragment with a one-item id list under
        // CATEGORY_ID or TAG_ID, and the chip name as the title.
        if (itemId.isNotEmpty()) {
            val list = ArrayList<String>()
            list.add(itemId)
            val catPostFragment = PostBlogListFragment()
            val args = Bundle()
            if (isCategory) {
                args.putStringArrayList(API.CATEGORY_ID, list)
            } else {
                args.putStringArrayList(API.TAG_ID, list)
            }
            args.putString(API.POST_TITLE, name)
            catPostFragment.arguments = args
            addFragment(catPostFragment)
        }
    }

    override fun onWebviewRedirection(url: String) {}

    override fun onBookmarkClicked(id: String, status: Boolean, isSuccess: (Boolean) -> Unit) {
        // A guest goes to LoginFragment with the item id and a bookmark-action flag. After login,
        // resultCallback reloads this page. isSuccess is never called on this path, and the stored
        // bookmarks are left unchanged.
        val isLoggedIn = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)
        if (!isLoggedIn) {
            val loginFragment = LoginFragment()
            val args = Bundle()
            args.putString("bookmark_item_id", id)
            args.putBoolean("bookmark_action", true)
            loginFragment.arguments = args
            loginFragment.resultCallback = { _, _ -> onRefreshButtonClick() }
            sessionViewModel.clearSession()
            addFragment(loginFragment)
            return
        }
        // The stored id list is copied into a new ArrayList before it is changed. Adding skips ids
        // already present, and removing drops the first occurrence only.
        val map = ArrayList(APIData.getInstance().getBookmarkData(requireContext()))
        if (status) {
            if (!map.contains(id)) {
                map.add(id)
            }
        } else {
            map.remove(id)
        }

        // The change is saved and shown on every list before any network call, so the mark updates
        // at once whatever the server later replies.
        APIData.getInstance().setBookmarkData(requireContext(), map)
        AMSPostListComposeView.triggerBookmarkUpdateString(map)

        val isOnline = CommonUtils.checkForInternet(requireContext())

        if (isOnline) {
            if (status) {
                // Both server callbacks report success or failure through isSuccess. On success
                // they save and push the same list again. On failure the local change made above
                // stays in place.
                viewModel.addBookmarks(viewModel.userToken, API.amsMasterToken, hashMapOf("post_ids" to arrayListOf(id)), { success: Boolean ->
                    isSuccess(success)
                    if (success) {
                        APIData.getInstance().setBookmarkData(requireContext(), map)
                        AMSPostListComposeView.triggerBookmarkUpdateString(map)
                    }
                })
            } else {
                viewModel.removeBookmarks(viewModel.userToken, API.amsMasterToken, hashMapOf("post_ids" to arrayListOf(id)), { success: Boolean ->
                    isSuccess(success)
                    if (success) {
                        APIData.getInstance().setBookmarkData(requireContext(), map)
                        AMSPostListComposeView.triggerBookmarkUpdateString(map)
                    }
                })
            }
        } else if (AMSColorUtils.isOfflineModeEnabled()) {
            // Update the lists for offline processing
            val bookmarkMap = APIData.getInstance().getBookmarkList(requireContext()).toMutableMap()
            bookmarkMap[id] = status

            APIData.getInstance().saveBookmarkList(HashMap(bookmarkMap), requireContext())

            val synList = ArrayList<String>()
            val unSyncList = ArrayList<String>()

            // Separate bookmarked and non-bookmarked items
            for ((key, value) in bookmarkMap) {
                if (value) {
                    synList.add(key)
                } else {
                    unSyncList.add(key)
                }
            }

            viewModel.updateLists(synList, unSyncList)
            bookmarkViewModel.refresh()
        }

        // Every signed-in path ends by recording the new status in the shared bookmark view
        // model's map.
        bookmarkViewModel.bookmarkMap[id] = status
    }

    override fun onFilterApplied(filter: ValueListFilter?) {
    }

    override fun onItemClickedPageDetail(positionItem: AMSPostListValue?, noPost: Boolean, selectedItemType: Int) {
        super.onItemClickedPageDetail(positionItem, noPost, selectedItemType)
    }

    override fun onItemClickedPageDetail(itemId: AMSPostListValue) {}

    override fun onLoadAdsView(adId: String, adName: String, adType: AMSCustomPagesValue.CustomPagesType, adView: LinearLayout) {
        CommonUtils.showLogsError("Inside the PageDetail")
        // The ad container has nested scrolling turned off and is disabled, so it does not take
        // part in scrolling or touch handling.
        adView.setNestedScrollingEnabled(false)
        adView.setEnabled(false)
        requireActivity()
        try {
            AppLogger.log("Ads - $adId")
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun onButtonClick(positionItem: AMSCustomPagesValue) {
        // The link is matched by substring in a fixed order: page, post, url, email, then phone.
        // The first match wins, so a link such as "post_page" takes the page branch. Every branch
        // does nothing when the target is null or empty.
        if (positionItem.link != null && positionItem.link.contains("page")) {
            if (positionItem.target != null && positionItem.target.isNotEmpty()) {
                AppLogger.log("button clicked")
                val pageDetailFragment = PageDetailFragment()
                val args = Bundle()
                args.putString(API.PAGE_ID, positionItem.target)
                pageDetailFragment.arguments = args
                addFragment(pageDetailFragment)
            }
        } else if (positionItem.link != null && positionItem.link.contains("post")) {
            if (positionItem.target != null && positionItem.target.isNotEmpty()) {
                AppLogger.log("post button clicked")
                val pageDetailFragment = PageDetailFragment()
                val args = Bundle()
                args.putString(API.POST_ID, positionItem.target)
                args.putBoolean(API.FROM_POST, true)
                pageDetailFragment.arguments = args
                addFragment(pageDetailFragment)
            }
        } else if (positionItem.link != null && positionItem.link.contains("url")) {
            if (positionItem.target != null && positionItem.target.isNotEmpty()) {
                AppLogger.log("button clicked")
                val fragment = WebViewFragment()
                val args = Bundle()
                args.putString("url", positionItem.target)
                fragment.arguments = args
                addFragment(fragment)
            }
        } else if (positionItem.link != null && positionItem.link.contains("email")) {
            if (positionItem.target != null && positionItem.target.isNotEmpty()) {
                AppLogger.log("button clicked - email")
                try {
                    // The email target goes into a mailto URI for ACTION_SENDTO. If no app can
                    // handle it, the exception is caught and the tap has no effect.
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    emailIntent.setData(Uri.parse("mailto:" + positionItem.target))
                    requireActivity().startActivity(emailIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (positionItem.link != null && positionItem.link.contains("phone")) {
            if (positionItem.target != null && positionItem.target.isNotEmpty()) {
                AppLogger.log("button clicked - email")
                val uri = Uri.parse("tel:" + positionItem.target)
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                val callIntent = Intent(Intent.ACTION_DIAL, uri)
                try {
                    startActivity(callIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onGalleryItemClick(imageList: MutableList<String>, viewPosition: Int, imageView: ImageView) {
        // Tapping a gallery image opens the full gallery at the tapped index, with a
        // shared-element transition named "sharedTransition" from the tapped view. Nothing happens
        // unless full-screen media is enabled.
        if (showMediaFullScreen) {
            CommonUtils.showLogsError("Position ====== $viewPosition")
            val activity = requireActivity()

            // Create transition options for the shared element
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, imageView, "sharedTransition"
            )

            // Copy the data into a new ArrayList
            val imageLinks = ArrayList<String?>(imageList)

            // Create Intent to navigate to GalleryActivity
            val intent = Intent(activity, GalleryActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("viewPosition", viewPosition)
                // putStringArrayListExtra accepts only an ArrayList, and the gallery also receives
                // the thumbnail flag, the tile flag and the image shape read from settings.
                putStringArrayListExtra("imageList", imageLinks)
                putExtra("show_image_tile", showMediaThumbnail)
                putExtra("show_tile", true)
                putExtra("image_shape", imageShape)
            }

            // Proceed with the transition
            activity.startActivity(intent, options.toBundle())
        }
    }

    /**
     * This overload accepts any View as the shared element. Apart from the missing position log,
     * it does the same work as the ImageView version above.
     */
    override fun onGalleryItemClick(imageList: MutableList<String>, viewPosition: Int, imageView: View) {
        if (showMediaFullScreen) {
            val activity = requireActivity()

            // Create transition options for the shared element
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, imageView, "sharedTransition"
            )

            // Copy the data into a new ArrayList
            val imageLinks = ArrayList<String?>(imageList)

            // Create Intent to navigate to GalleryActivity
            val intent = Intent(activity, GalleryActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("viewPosition", viewPosition)
                // The extras match the ImageView overload key for key, so GalleryActivity receives
                // the same data from both.
                putStringArrayListExtra("imageList", imageLinks)
                putExtra("show_image_tile", showMediaThumbnail)
                putExtra("show_tile", true)
                putExtra("image_shape", imageShape)
            }

            // Proceed with the transition
            activity.startActivity(intent, options.toBundle())
        }
    }

    override fun onKeyboardShow() {
        try {
            // The isAdded check lets keyboard callbacks that arrive after the fragment is detached
            // return quietly, before requireActivity would throw.
            if (!isAdded) {
                return
            }
            val homeActivity = requireActivity() as HomeActivity
            // The bottom bar is hidden while the keyboard is up. When the keyboard hides,
            // HomeActivity decides again whether the bar should be visible.
            homeActivity.hideBottomBar()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKeyboardHide() {
        try {
            if (!isAdded) {
                return
            }
            val homeActivity = requireActivity() as HomeActivity
            homeActivity.updateBottomBarVisibility()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * readPostSettings runs first, because its flags decide the title layout, the attributes, the
     * tags and the related posts. Content is sorted by orderNo, and only entries with status 1
     * become blocks. The counter i is the next adapter position. For example, a post with title,
     * paragraph and a sourceless image produces POST_HEADING at 0, an empty TITLE at 1 and TEXT at
     * 2, drops the image, and puts tags at 3.
     */
    private fun showPageContent(pageData: GetAllPagesResponseList?) {
        if (pageData != null) {
            readPostSettings()
            val adapter = AMSCustomPageAdapter()
            var buttonText = ""
            var image = ""
            var target = ""
            val content = pageData.content
            try {
                if (content.size > 1) {
                    // The list is sorted in place, so the cached pageData keeps the new order.
                    // With Kotlin's compareBy, null orderNo values sort before all numbers.
                    content.sortWith(compareBy { it.orderNo })
                }
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
            try {
                var i = 0
                for (contentt in content) {
                    if (contentt.status == 1) {
                        var customPageValue: AMSCustomPagesValue? = AMSCustomPagesValue()
                        // An entry whose itemType is null, or not one of the cases below, still
                        // adds a default AMSCustomPagesValue with no type set.
                        if (contentt.itemType != null) {
                            when (contentt.itemType) {
                                "custom_ad" -> {
                                    customPageValue!!.setItemType(AMSCustomPagesValue.CustomPagesType.CUSTOMADS)
                                    customPageValue.setAdId(contentt.value?.adID ?: "")
                                    customPageValue.setAdName(contentt.value?.adName ?: "")
                                }

                                "custom_video" -> {
                                    customPageValue!!.setImageShape(imageShape)
                                    customPageValue.setItemType(AMSCustomPagesValue.CustomPagesType.VIDEO)
                                    // An uploaded video file is resolved to a full address through
                                    // getAPIPageUrl. Otherwise the external source URL is used as
                                    // given, and the link is an empty string when neither exists.
                                    target = if (contentt.value?.customVideo?.videoSourceFile != null) {
                                        APIData.getInstance().getAPIPageUrl(contentt.value?.customVideo?.videoSourceFile?.sourceFile ?: "", requireContext())
                                    } else {
                                        contentt.value?.customVideo?.videoSourceUrl?.sourceFile ?: ""
                                    }
                                    customPageValue.setLink(target)
                                    image = if (contentt.value?.customVideo?.imageThumbNail?.sourceFile != null) {
                                        APIData.getInstance().getAPIPageUrl(contentt.value?.customVideo?.imageThumbNail?.sourceFile ?: "", requireContext())
                                    } else {
                                        ""
                                    }
                                    customPageValue.setImageLink(image)
                                    // Sizes are parsed as floats and then truncated, so "250.7"
                                    // becomes 250. A value that is not a number falls back to
                                    // toIntOrNull, and then to 0. The width is read only when the
                                    // height is non-empty, and otherwise both sizes are 0.
                                    if (contentt.style?.height != null && contentt.style?.height?.isNotEmpty() == true) {
                                        val heightValue = contentt.style?.height
                                        val height = if (heightValue != null) {
                                            try {
                                                heightValue.toFloat().toInt()
                                            } catch (e: NumberFormatException) {
                                                heightValue.toIntOrNull()
                                            }
                                        } else {
                                            null
                                        }
                                        customPageValue.setImageHeight((height ?: 0).toFloat())
                                        val widthValue = contentt.style?.width
                                        val width = if (widthValue != null) {
                                            try {
                                                widthValue.toFloat().toInt()
                                            } catch (e: NumberFormatException) {
                                                widthValue.toIntOrNull()
                                            }
                                        } else {
                                            null
                                        }
                                        customPageValue.setImageWidth((width ?: 0).toFloat())
                                    } else {
                                        customPageValue.setImageHeight(0.0f)
                                        customPageValue.setImageWidth(0.0f)
                                    }
                                    AppLogger.log(APIData.getInstance().getAPIPageUrl(contentt.value?.customVideo?.imageThumbNail?.sourceFile ?: "", requireContext()))
                                    AppLogger.log(APIData.getInstance().getAPIPageUrl(contentt.value?.customVideo?.videoSourceFile?.sourceFile ?: "", requireContext()))
                                }

                                "button" -> {
                                    customPageValue!!.setItemType(AMSCustomPagesValue.CustomPagesType.BUTTON)
                                    buttonText = contentt.value?.button?.text ?: ""
                                    customPageValue.setTextValue(buttonText)
                                    // Button color is taken first from the color object's
                                    // app_data, then from a hex string starting with "#", and
                                    // otherwise from the default color. Text color has no default,
                                    // so it stays unset when neither source is present.
                                    if (contentt.style?.buttonColorObject?.app_data != null) {
                                        customPageValue.setButtonColor(AppColors.fromAppData(contentt.style?.buttonColorObject?.app_data!!))
                                    } else if (contentt.style?.buttonColor != null) {
                                        if (contentt.style?.buttonColor.toString().startsWith("#")) {
                                            customPageValue.setButtonColor(AppColors.fromHex(contentt.style?.buttonColor!!, "1"))
                                        } else {
                                            customPageValue.setButtonColor(AppColors.defaultColor())
                                        }
                                    } else {
                                        customPageValue.setButtonColor(AppColors.defaultColor())
                                    }

                                    if (contentt.style?.textColorObject?.app_data != null) {
                                        customPageValue.setTextColor(AppColors.getTextColorModel(contentt.style?.textColorObject?.app_data!!))
                                    } else if (contentt.style?.textColor != null) {
                                        customPageValue.setTextColor(AppColors.fromHex(contentt.style?.textColor!!, "1"))
                                    }
                                    // The raw text color string is sent to the Sentry logcat
                                    // adapter at error level.
                                    SentryLogcatAdapter.e("textColor", "textColor" + contentt.style?.textColor)
                                    customPageValue.setLink(contentt.value?.button?.link)
                                    customPageValue.setTarget(contentt.value?.button?.target)
                                }

                                "facebook_video" -> {
                                    customPageValue!!.setImageShape(imageShape)
                                    // Facebook video uses the same YOUTUBE_VIDEO block type as
                                    // other embeds. The video URL is appended to the plugin
                                    // address without encoding.
                                    customPageValue.setItemType(CustomPagesType.YOUTUBE_VIDEO)
                                    target = "https://www.facebook.com/plugins/video.php?href=" + contentt.value?.facebookVideo?.videoUrl
                                    customPageValue.setLink(target)
                                }

                                "gallery" -> {
                                    customPageValue!!.setItemType(AMSCustomPagesValue.CustomPagesType.GALLERYPOSTS)
                                    val imageList = ArrayList<String>()
                                    val gallery = contentt.value?.gallery
                                    // Only gallery items with a non-null sourceFile are included,
                                    // each resolved through getAPIPageUrl. A null gallery leaves
                                    // the block with its type only.
                                    if (gallery != null) {
                                        for (j in gallery.indices) {
                                            if (gallery[j].sourceFile != null) {
                                                imageList.add(APIData.getInstance().getAPIPageUrl(gallery[j].sourceFile ?: "", requireContext()))
                                            }
                                        }
                                        customPageValue.setImageList(imageList)
                                        customPageValue.setColumn(contentt.style?.column)
                                        customPageValue.setAspectRatio(contentt.style?.aspectRatio)
                                        customPageValue.setImageShape(imageShape)
                                        customPageValue.setCenterCrop(centerCropImages)
                                    }
                                }

                                "heading" -> {
                                    customPageValue!!.setItemType(AMSCustomPagesValue.CustomPagesType.HEADING)
                                    buttonText = contentt.value?.heading?.text ?: ""
                                    customPageValue.setTextValue(buttonText)
                                    target = contentt.style?.textAlign ?: ""
                                    // Only "left", "center" and "right" set an alignment. Any
                                    // other value leaves the block's default alignment.
                                    if (target.isNotEmpty()) {
                                        when (target) {
                                            "left" -> customPageValue.setTextAlign(AMSCustomPagesValue.PageTextAlign.LEFT)
                                            "center" -> customPageValue.setTextAlign(AMSCustomPagesValue.PageTextAlign.CENTER)
                                            "right" -> customPageValue.setTextAlign(AMSCustomPagesValue.PageTextAlign.RIGHT)
                                        }
                                    }
                                }

                                "paragraph" -> {
                                    try {
                                        customPageValue!!.setItemType(AMSCustomPagesValue.CustomPagesType.TEXT)
                                        buttonText = contentt.value?.paragraph?.text ?: ""

                                        // Empty strong and em pairs are removed, and paragraphs
                                        // holding nothing but a line break, even inside strong or
                                        // em tags, collapse to one br tag. For example,
                                        // "<p>Hi</p><p><br></p>" becomes "<p>Hi</p><br>".
                                        buttonText = buttonText.replace("<strong></strong>", "")
                                        buttonText = buttonText.replace("<em></em>", "")
                                        buttonText = buttonText.replace("<p><br></p>", "<br>")
                                        buttonText = buttonText.replace("<p><em><br></em></p>", "<br>")
                                        buttonText = buttonText.replace("<p><em><strong><br></strong></em></p>", "<br>")
                                        buttonText = buttonText.replace("<p><strong><em><br></em></strong></p>", "<br>")
                                        buttonText = buttonText.replace("<p><strong><br></strong></p>", "<br>")
                                        customPageValue.setTextValue(buttonText)

                                    } catch (textEx: Exception) {
                                        CommonUtils.showException(textEx)
                                    }
                                }

                                "code" -> {
                                    customPageValue!!.setItemType(CustomPagesType.CODE)
                                    buttonText = contentt.value?.code?.text ?: ""
                                    customPageValue.setTextValue(buttonText)
                                }

                                "title" -> {
                                    customPageValue!!.setItemType(AMSCustomPagesValue.CustomPagesType.TITLE)
                                    // In post mode, the title text goes into a POST_HEADING block
                                    // that also carries the featured flag, the date, the author
                                    // and the categories. The TITLE block itself is then replaced
                                    // with one holding empty text, so the title text is not
                                    // repeated. Pages keep a plain TITLE with the text.
                                    if (fromPost) {
                                        val headingValue = AMSCustomPagesValue()
                                        headingValue.setItemType(CustomPagesType.HEADING)
                                        headingValue.setTextValue(contentt.value?.title?.text ?: "")
                                        try {
                                            val postHeading = AMSCustomPagesValue()
                                            val createdAt = pageData.createdAt
                                            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                                            var date: Date? = null
                                            if (createdAt != null) {
                                                // Every "Z" is replaced with "+0000" so that the
                                                // pattern's zone letter can parse UTC timestamps.
                                                // The output pattern gives day, short month name and
                                                // year, followed by a trailing space. If parsing
                                                // throws, the catch skips the POST_HEADING, but the
                                                // empty TITLE is still added.
                                                date = formatter.parse(createdAt.replace("Z", "+0000"))
                                            }
                                            val outputFormatter = SimpleDateFormat("d MMM yyyy ")
                                            val postDate = if (date != null) outputFormatter.format(date) else null
                                            postHeading.setItemType(CustomPagesType.POST_HEADING)
                                            postHeading.setTextValue(contentt.value?.title?.text ?: "")
                                            postHeading.setFeatured(pageData.isFeatured)
                                            if (showPublishDate) {
                                                postHeading.setCreatedDate(postDate)
                                            }
                                            if (showAuthor) {
                                                try {
                                                    val authorData = pageData.authorData
                                                    if (authorData != null) {
                                                        // The author name is set only when non-empty. The
                                                        // profile image URL is built from the user id, or an
                                                        // empty string, together with the stored profile
                                                        // image.
                                                        if (authorData.name != null && !authorData.name.isEmpty()) {
                                                            postHeading.setAuthor(authorData.name)
                                                        }
                                                        val userId = authorData.userId ?: ""
                                                        postHeading.setImageLink(APIData.getInstance().getProfileImageUrl(userId, authorData.profileImage))
                                                    }
                                                } catch (ex: Exception) {
                                                    CommonUtils.showException(ex)
                                                }
                                            }
                                            // Categories become chips on the heading only when
                                            // showCategories is on and the post has at least one
                                            // category.
                                            if (showCategories && pageData.categories.size > 0) {
                                                val catTagList = ArrayList<AMSFilterModel>()
                                                for (cats in pageData.categories) {
                                                    val filters = AMSFilterModel()
                                                    filters.setItemName(cats.name)
                                                    filters.setItemId(cats.id)
                                                    catTagList.add(filters)
                                                }
                                                postHeading.setCategoryList(catTagList)
                                            }
                                            adapter.addCustomView(i, postHeading)
                                            i++
                                        } catch (ex: Exception) {
                                            ex.printStackTrace()
                                        }
                                        customPageValue = AMSCustomPagesValue()
                                        customPageValue.setItemType(CustomPagesType.TITLE)
                                        customPageValue.setTextValue("")
                                    } else {
                                        customPageValue.setTextValue(contentt.value?.title?.text ?: "")
                                    }
                                }

                                "youtube_video" -> {
                                    customPageValue!!.setImageShape(imageShape)
                                    customPageValue.setItemType(CustomPagesType.YOUTUBE_VIDEO)
                                    // The YouTube embed address is built from the video id, and
                                    // the link is empty when there is no id.
                                    if (contentt.value?.youtubeVideo?.videoId != null) {
                                        customPageValue.setLink("https://www.youtube.com/embed/" + contentt.value?.youtubeVideo?.videoId)
                                    } else {
                                        customPageValue.setLink("")
                                    }
                                }

                                "separator" -> {
                                    customPageValue!!.setItemType(CustomPagesType.SEPARATOR)
                                    // Separator height is passed on as the raw style string. Color
                                    // comes from the color object first, then from the hex string,
                                    // and otherwise stays unset.
                                    customPageValue.setHeightValue(contentt.style?.height)
                                    if (contentt.style?.colorObject?.app_data != null) {
                                        customPageValue.setColor(AppColors.fromAppData(contentt.style?.colorObject?.app_data!!))
                                    } else if (contentt.style?.color != null) {
                                        customPageValue.setColor(AppColors.fromHex(contentt.style?.color!!, "1"))
                                    }
                                }

                                "image" -> {
                                    try {
                                        if (contentt.value?.image?.sourceFile != null) {
                                            customPageValue!!.setItemType(AMSCustomPagesValue.CustomPagesType.IMAGE)
                                            customPageValue.setImageLink(APIData.getInstance().getAPIPageUrl(contentt.value?.image?.sourceFile, requireContext()))
                                            AppLogger.log(APIData.getInstance().getAPIPageUrl(contentt.value?.image?.sourceFile, requireContext()))
                                            customPageValue.setAspectRatio(contentt.style?.aspectRatio)
                                            customPageValue.setImageShape(imageShape)
                                            customPageValue.setCenterCrop(centerCropImages)
                                        } else {
                                            // An image entry without a sourceFile becomes null, so
                                            // it is left out and does not take an adapter
                                            // position.
                                            customPageValue = null
                                        }
                                    } catch (ex: Exception) {
                                        AppLogger.logException(ex)
                                    }
                                }

                                "banner_ad" -> {
                                    customPageValue!!.setItemType(AMSCustomPagesValue.CustomPagesType.BANNERADS)
                                    customPageValue.setAdId(contentt.value?.adID ?: "")
                                    customPageValue.setAdName(contentt.value?.adName ?: "")
                                }

                                "spacer" -> {
                                    customPageValue!!.setItemType(CustomPagesType.SPACER)
                                    customPageValue.setHeightValue(contentt.style?.height)
                                }

                                "vimeo_video" -> {
                                    customPageValue!!.setImageShape(imageShape)
                                    customPageValue.setItemType(CustomPagesType.YOUTUBE_VIDEO)
                                    // Vimeo uses the same block type as YouTube, with the video id
                                    // appended to the player address.
                                    target = "https://player.vimeo.com/video/" + contentt.value?.vimeoVideo?.videoId
                                    customPageValue.setLink(target)
                                }

                                "attribute" -> {
                                    // The attributes block appears only when post settings enable
                                    // it. When disabled, the entry becomes null and is skipped.
                                    if (showAttributes) {
                                        customPageValue!!.setItemType(AMSCustomPagesValue.CustomPagesType.ATTRIBUTES)
                                        val custom = pageData.attributesData
                                        val attributeLists = ArrayList<AMSAttributeData>()
                                        var hasIcon = false
                                        if (custom != null) {
                                            // The last attribute found in the cache is reused for later entries
                                            var attribData: AMSAttributeData? = null
                                            for (j in custom.indices) {
                                                val isApattrib: Boolean
                                                if (useDeletedAtCheck) {
                                                    isApattrib = custom[j].deletedAt == null
                                                } else {
                                                    // In cache mode an attribute is kept only when the
                                                    // lookup finds it, so attribData then holds that
                                                    // attribute's data. With the deletedAt check, the
                                                    // lookup is skipped and the entry's own identifier,
                                                    // label and icon are used.
                                                    val attribLoop = findAttributeData(custom[j].id, null)
                                                    if (attribLoop != null) attribData = attribLoop
                                                    isApattrib = attribLoop != null
                                                }
                                                if (isApattrib) {
                                                    var attributeItem = AMSAttributeData()
                                                    if (attribData != null) {
                                                        // An empty icon name becomes null. Otherwise it is
                                                        // turned into a full icon URL and hasIcon is set.
                                                        // This changes the object returned by
                                                        // findAttributeData, not the cache.
                                                        if (attribData.imageLink == null || attribData.imageLink?.length == 0) {
                                                            attribData.setImageLink(null)
                                                        } else {
                                                            attribData.setImageLink(APIData.getInstance().getAPIPageIconUrl(attribData.imageLink))
                                                            AppLogger.log("----- " + APIData.getInstance().getAPIPageIconUrl(custom[j].attributeIconName))
                                                            hasIcon = true
                                                        }
                                                        attributeItem = attribData
                                                    } else {
                                                        attributeItem.setIdentifier(custom[j].identifier)
                                                        attributeItem.setLabel(custom[j].label)
                                                        if (custom[j].attributeIconName == null || custom[j].attributeIconName?.length == 0) {
                                                            attributeItem.setImageLink(null)
                                                        } else {
                                                            attributeItem.setImageLink(APIData.getInstance().getAPIPageIconUrl(custom[j].attributeIconName))
                                                            AppLogger.log("----- " + APIData.getInstance().getAPIPageIconUrl(custom[j].attributeIconName))
                                                            hasIcon = true
                                                        }
                                                    }
                                                    val terms = custom[j].terms
                                                    val termList = ArrayList<AMSAttributeData>()
                                                    var termData: AMSAttributeData? = null
                                                    for (z in terms.indices) {
                                                        val isTerm: Boolean
                                                        if (useDeletedAtCheck) {
                                                            isTerm = terms[z].deletedAt == null
                                                        } else {
                                                            // Terms follow the same rule as attributes. In cache
                                                            // mode only terms found under this attribute are
                                                            // kept, and termData holds the match. Terms have no
                                                            // icon.
                                                            val body = findAttributeData(custom[j].id, terms[z].id)
                                                            if (body != null) termData = body
                                                            isTerm = body != null
                                                        }
                                                        if (isTerm) {
                                                            var termItem = AMSAttributeData()
                                                            if (termData != null) {
                                                                termItem = termData
                                                            } else {
                                                                termItem.setIdentifier(terms[z].identifier)
                                                                termItem.setLabel(terms[z].label)
                                                            }
                                                            termList.add(termItem)
                                                        }
                                                    }
                                                    attributeItem.setTerms(termList)
                                                    attributeLists.add(attributeItem)
                                                }
                                            }
                                        }
                                        customPageValue.setAttributeData(attributeLists)
                                        customPageValue.setAttributList(attributesAsList)
                                        // hasIcon is true when any kept attribute had an icon, so
                                        // the view can lay out every row with room for an icon.
                                        customPageValue.setAttributeHasIcon(hasIcon)
                                    } else {
                                        customPageValue = null
                                    }
                                }

                            }
                        }
                        // Null values, such as a sourceless image or a hidden attributes block,
                        // are skipped and do not advance i.
                        if (customPageValue != null) {
                            adapter.addCustomView(i, customPageValue)
                            i++
                        }
                    }
                }
                // The tag list goes after every content block, at the next free position, for
                // posts with showTags on. No block is added when the post has no tags.
                if (showTags && fromPost) {
                    val customPageValue = AMSCustomPagesValue()
                    if (pageData.tags.size > 0) {
                        val filterList = ArrayList<AMSFilterModel>()
                        for (tag in pageData.tags) {
                            val filters = AMSFilterModel()
                            filters.setItemName(tag.name)
                            filters.setItemId(tag.id)
                            filterList.add(filters)
                        }
                        customPageValue.setItemType(CustomPagesType.TAG_LIST)
                        customPageValue.setTagsList(filterList)
                        AppLogger.log("Tag added --- $i")
                        adapter.addCustomView(i, customPageValue)
                    }
                }
            } catch (ex: Exception) {
                // An exception stops further blocks from being built, but the adapter with the
                // blocks built so far is still attached below.
                AppLogger.logException(ex)
                binding.custPagesView.hideProgressBar()
            }
            binding.custPagesView.setViewAdapter(adapter)
            binding.custPagesView.updateSectionPadding(sectionLeftMargin, sectionRightMargin, sectionTopMargin, sectionBottomMargin)
            binding.custPagesView.createPageView(true, true)
            // Related posts need post mode, the flag and network access. The list uses the
            // listing-page image ratio and shape, falling back to "1:1" and "soft_corner". The
            // view observes viewModel.posts before loadPosts asks for data.
            if (showRelatedPosts && fromPost) {
                if (AppLogger.isNetworkAvailable(requireContext())) {
                    viewModel.pagingListener = this
                    val settings = APIData.getInstance().getSettingsData(requireContext())
                    binding.custPagesView.setImageRatio(settings?.post_settings?.imageRatioOnPostListingPage ?: "1:1")
                    binding.custPagesView.setImageShape(settings?.post_settings?.imageShapeOnPostListingPage ?: "soft_corner")
                    binding.custPagesView.createPostList(false)
                    binding.custPagesView.setPostData(viewLifecycleOwner, viewModel.posts)
                    loadPosts()
                }
            }
            binding.custPagesView.hideProgressBar()
        }
        // This second call also hides the bar when pageData is null, in which case the branch
        // above never runs.
        binding.custPagesView.hideProgressBar()
    }


    private fun loadPage(id: String) {
        // The page is loaded when the network is up or offline mode is on. The result arrives
        // through pageLiveData and showLoaded. With neither network nor offline mode, the page
        // view shows its time-out state instead.
        masterToken = APIData.getInstance().getMasterToken(requireContext())
        binding.custPagesView.showProgressBar()
        if (AppLogger.isNetworkAvailable(requireContext()) || AppColors.offlineMode) {
            viewModel.loadPage(masterToken ?: "", id)
        } else {
            binding.custPagesView.showTimeOut(true)
        }
    }

    // The post or page asked for: its blocks, or the time-out when it could not be had
    private fun showLoaded(result: Resource<*>?) {
        // Any result that is not a Resource.Success holding a GetAllPagesResponseList, including
        // null, ends in the error view. A valid result replaces pageData and is rendered again.
        val data = (result as? Resource.Success<*>)?.value as? GetAllPagesResponseList ?: return showError()
        pageData = data
        showPageContent(data)
    }

    private fun showError() {
        // The progress bar is hidden first, so the time-out state is not drawn under a spinner.
        binding.custPagesView.hideProgressBar()
        binding.custPagesView.showTimeOut()
    }

    private fun loadPosts() {
        val params = HashMap<String, String>()
        masterToken = APIData.getInstance().getMasterToken(requireContext())
        // Related posts are requested only when a master token is stored. Without one the call
        // does nothing, and the list created in showPageContent stays empty.
        if (masterToken != null && masterToken?.isNotEmpty() == true) {
            var categoryValue = ""
            var tagValue = ""
            var counter = 0
            // The ids are joined with commas, so categoryIds ["4", "9"] becomes "4,9". Both the
            // counter and the index refer to the same element here.
            if (categoryIds != null) {
                for (item in categoryIds!!.indices) {
                    if (counter == 0) {
                        categoryValue = categoryIds!![counter]
                    } else {
                        categoryValue = categoryValue + "," + categoryIds!![item]
                    }
                    counter++
                }
            }
            counter = 0
            if (tagIds != null) {
                for (item in tagIds!!.indices) {
                    if (counter == 0) {
                        tagValue = tagIds!![counter]
                    } else {
                        tagValue = tagValue + "," + tagIds!![item]
                    }
                    counter++
                }
            }
            // All three sorting values map to the string the API takes. Featured sorting also adds
            // the is_featured filter set to 1.
            val sortBy = when (sorting) {
                APIData.SORTING.ASC -> "asc"
                APIData.SORTING.DESC -> "desc"
                APIData.SORTING.FEATURE -> "featured"
            }

            if (sorting == APIData.SORTING.FEATURE) {
                requestParams.put("filter[is_featured]", "1")
            }
            requestParams.put("sorting", sortBy)
            // The first page always starts at skip 0, with API.POST_LIMIT items. Category, tag and
            // author filters are added only when they have values.
            requestParams.put("limit", API.POST_LIMIT.toString())
            requestParams.put("skip", "0")
            if (categoryValue.isNotEmpty()) {
                requestParams.put("filter[category]", categoryValue)
            }
            if (tagValue.isNotEmpty()) {
                requestParams.put("filter[post_tag]", tagValue)
            }
            authorId?.let { requestParams.put("author", it) }
            viewModel.queryParams = requestParams
            viewModel.context = requireContext()
            viewModel.pagingListener = this
            // The current post id is stored on the shared APIData instance before the posts
            // endpoint is reloaded.
            APIData.getInstance().postID = postId
            viewModel.endPoint = "posts"
            viewModel.reloadPosts()
        }
    }

    private fun loadPost(id: String) {
        // A signed-in user's token is set as "token_type access_token", the same format the
        // loginState observer uses, before the post is requested. The result arrives through
        // postLiveData and showLoaded.
        val masterToken = APIData.getInstance().getMasterToken(requireContext())
        if (AppLogger.isNetworkAvailable(requireContext()) || AppColors.offlineMode) {
            viewModel.context = requireContext()
            val isLogin = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)
            if (isLogin) {
                val loginData = APIData.getInstance().getLoginData(requireContext())
                viewModel.userToken = loginData?.token_type + " " + loginData?.access_token
            }
            viewModel.loadPost(masterToken, id)
        } else {
            // Without network or offline mode, the time-out state appears at once and no request
            // is made.
            binding.custPagesView.showTimeOut(true)
        }
    }

    override fun getPostResponse() {}

    /**
     * The font walker needs no instance state, so it sits in the companion object and works only
     * on the views it is given.
     */
    companion object {
        /**
         * Walks the tree depth-first. Every TextView found gets either the heading or the
         * paragraph typeface, and an exception on one view is logged without stopping the walk of
         * its parent.
         */
        private fun applyFontToViews(view: View, headingTypeface: Typeface?, paragraphTypeface: Typeface?) {
            try {
                if (view is ViewGroup) {
                    for (i in 0 until view.childCount) {
                        val child = view.getChildAt(i)
                        applyFontToViews(child, headingTypeface, paragraphTypeface)
                    }
                } else if (view is TextView) {
                    val textView = view as TextView
                    val originalTypeface = textView.typeface

                    // Determine if this is likely a heading or paragraph based on text size and content
                    val isHeading = textView.textSize > 16 || textView.text.toString().length < 50
                    // textSize is in pixels, so most text on dense screens exceeds 16 and counts
                    // as heading. Text of 12 pixels with 80 characters gets the paragraph face,
                    // and any text under 50 characters gets the heading face.
                    val targetTypeface = if (isHeading) headingTypeface else paragraphTypeface

                    textView.typeface = targetTypeface
                    AppLogger.log("[DynamicFontManager] 📝 Applied font to TextView: $originalTypeface -> $targetTypeface")
                }
            } catch (e: Exception) {
                AppLogger.log("[DynamicFontManager] ⚠️ Could not apply font to view: ${view.javaClass.simpleName}")
            }
        }
    }

    /**
     * The fonts are applied from the custom page view down, so views the page view has not yet
     * created are not reached. The callers therefore call refreshFonts afterwards.
     */
    private fun applyFonts(headingTypeface: Typeface?, paragraphTypeface: Typeface?) {
        try {
            AppLogger.log("[DynamicFontManager] === Applying Fonts to Page View ===")
            val rootView = binding.custPagesView

            // Apply to the entire view hierarchy
            AppLogger.log("[DynamicFontManager] 📝 Applying fonts to page view and child views")
            applyFontToViews(rootView, headingTypeface, paragraphTypeface)
            AppLogger.log("[DynamicFontManager] ✅ Fonts applied successfully to page view")
        } catch (e: Exception) {
            AppLogger.log("[DynamicFontManager] ❌ Error applying fonts to page view: ${e.message}")
        }
    }

}
