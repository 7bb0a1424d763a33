/*
 * Loads numbered pages of post cards for the Paging library by calling the repository with a skip
 * offset derived from the page key, then turning each published post in the response into an
 * AMSPostListValue shaped by app-wide settings from APIData. Bookmark state for each card is
 * resolved from the server flag, the locally stored bookmark map, the login preference and the
 * endpoint, and on a signed-in load the result is written back to the local bookmark id list. The
 * PostPagingListener is told about unauthorized or timed-out loads, each kept post, the category
 * and tag filters, and the total count. Failures and thrown exceptions both come back as
 * LoadResult.Error.
 */
package adapters

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.Resource
import app.dortevan.android.network.models.AttributeValues
import app.dortevan.android.network.models.ValueListFilter
import app.dortevan.android.network.response.Attributes
import app.dortevan.android.network.response.GetAllPostResponse
import app.dortevan.android.ui.listener.PostPagingListener
import com.obvomex.baselibrary.custompost.AMSPostListComposeView
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.fragment.app.Fragment
import repository.ApiRepository
import renlezo.AppLogger

/**
 * queryMap belongs to the caller and is modified in place on every load, so the last skip value
 * stays in it; bookmarksFragment is only passed through to the repository.
 */
class PostPagingSource(
    private val repository: ApiRepository,
    private val queryMap: HashMap<String, String>,
    pagingListener: PostPagingListener,
    private val context: Context,
    private val authToken: String,
    private val endPoint: String,
    private val bookmarksFragment: Fragment?
) : PagingSource<Int, AMSPostListValue>() {

    private val pagingListener: PostPagingListener = pagingListener

    /**
     * Always answers page 1 whatever the anchor position, so a refresh reloads the list from the
     * top.
     */
    override fun getRefreshKey(state: PagingState<Int, AMSPostListValue>): Int? {
        AppLogger.log("In refresh Listener")
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AMSPostListValue> {
        try {
            // The first load has no key and is treated as page 1; keys are 1-based.
            val currentLoadingPageKey = params.key ?: 1
            var showExcerpt = true
            val showPublishDate = APIData.getInstance()?.showPublishDateListing
            val showAuthor = APIData.getInstance()?.showAuthor
            val settingsData = APIData.getInstance()?.settingsData
            settingsData?.apply {
                // Excerpts are shown unless the setting is exactly 0: a missing setting gives null
                // != 0, which is true, and with no settingsData at all showExcerpt keeps its
                // default of true.
                showExcerpt = this.post_settings?.showExcerpt?.toInt() != 0
            }
            val token = APIData.getInstance()?.tokenMaster
            // Offset of the first post on this page, e.g. with a limit of 10 page 3 skips 20
            // posts; it is written into queryMap so the request carries it.
            val skip = API.POST_LIMIT * (currentLoadingPageKey - 1)
            queryMap["skip"] = skip.toString()
            var bkMap = APIData.getInstance()!!.getBookmarkList(context).toMutableMap()
            // Page 1 has no previous page, so backward loading stops there.
            val prevKey = if (currentLoadingPageKey == 1) null else currentLoadingPageKey - 1

            // A null tokenMaster throws at token!! and ends in the catch below as
            // LoadResult.Error.
            val result = repository.getAllPosts(
                authToken,
                token!!,
                endPoint,
                queryMap,
                bookmarksFragment
            )
            val postsList = ArrayList<AMSPostListValue>()
            var getAllPostResponse: GetAllPostResponse
            var amsPostListValue: AMSPostListValue?
            val amsPostListValues = ArrayList<AMSPostListValue>()
            when (result) {
                is Resource.Failure -> {
                    // network failure
                    when (result.errorCode) {
                        // A 401 only notifies the listener; the load still ends as an error below.
                        401 -> this.pagingListener.onUnauthorized()
                        else -> {
                            // The timeout callback fires only for network errors on the first
                            // page, so a failing later page does not interrupt a list that already
                            // shows posts.
                            if (result.isNetworkError) {
                                //network error
                                if (currentLoadingPageKey == 1) {
                                    this.pagingListener.showTimeOut()
                                }
                            }
                        }
                    }
                    return LoadResult.Error(throwable = Exception("Please try again later"))
                }
                is Resource.Success -> {
                    // success
                    val gson = Gson()
                    // The success value is serialized back to JSON and parsed as
                    // GetAllPostResponse, converting it into that class whatever type the
                    // repository returned.
                    val jsonString = gson.toJson(result.value)
                    val type = object : TypeToken<GetAllPostResponse>() {}.type
                    getAllPostResponse = gson.fromJson(jsonString, type)
                    getAllPostResponse?.let { postResponse ->
                        if (postResponse.listposts != null) {
                            for(apiPost in postResponse.listposts.indices) {
                                 // Only posts with status publish are kept, and the post whose id
                                 // matches APIData's postID is skipped; dropped indexes are simply
                                 // passed over.
                                 if (postResponse.listposts[apiPost].status?.equals("publish") == true
                                    && APIData.getInstance()
                                        ?.postID.equals(postResponse.listposts[apiPost].id) == false) {
                                    // Each card starts from APIData's postListSetting, so fields
                                    // not set below keep whatever that object holds.
                                    amsPostListValue = APIData.getInstance()?.postListSetting


                                        amsPostListValue?.itemTitle = postResponse.listposts[apiPost].title
                                        amsPostListValue?.itemId = postResponse.listposts[apiPost].id

                                        var itemDescText = ""
                                        // Description text falls back in order: the excerpt if
                                        // non-empty, else the first 180 characters of the
                                        // description, else an empty string.
                                        if (postResponse.listposts[apiPost].excerpt.isNullOrEmpty()) {
                                            if (postResponse.listposts[apiPost].description != null) {
                                                itemDescText = postResponse.listposts[apiPost].description!!.take(180)
                                            }
                                        } else {
                                            itemDescText = postResponse.listposts[apiPost].excerpt!!
                                        }
                                        // With excerpts hidden, both itemDesc and content are
                                        // blanked while showExcerpt is still recorded on the card.
                                        amsPostListValue?.itemDesc = if (showExcerpt) {
                                            itemDescText
                                        } else {
                                            ""
                                        }
                                        amsPostListValue?.content = if (showExcerpt) {
                                            itemDescText
                                        } else {
                                            ""
                                        }
                                        amsPostListValue?.showExcerpt = showExcerpt

                                        amsPostListValue?.itemDate = postResponse.listposts[apiPost].createdAt
                                        // A date that formatDate returns null for leaves
                                        // dateString empty.
                                        amsPostListValue?.dateString = AppLogger.formatDate(postResponse.listposts[apiPost].createdAt) ?: ""

                                        amsPostListValue?.itemImageUrl = APIData.getInstance()!!.getAPIPageUrl(postResponse.listposts[apiPost].sourceFile, null)

                                        amsPostListValue?.isFeatured = postResponse.listposts[apiPost].isFeatured

                                        // Date and author visibility need the setting to be
                                        // exactly 1; a null setting hides them.
                                        amsPostListValue?.showDate = showPublishDate == 1
                                        amsPostListValue?.showAuthor = showAuthor == 1

                                        // showBookMark is written only when bookmarking is enabled
                                        // and the login/signup module is not disabled; otherwise
                                        // the value inherited from postListSetting stays.
                                        if (settingsData?.post_settings?.enableBookmarking == 1) {
                                            if (settingsData?.general1?.login_settings?.disable_login_signup_module == 1) {

                                            } else {
                                                amsPostListValue?.showBookMark = settingsData?.post_settings?.enableBookmarking == 1
                                            }
                                        }
                                        // Bookmark status is resolved in layers, each later step
                                        // overriding the earlier: the server's isBookmarked flag,
                                        // then any entry for this id in the local bookmark map,
                                        // then false when the isLoggedIn preference is unset, then
                                        // true on a bookmarks endpoint.
                                        amsPostListValue?.bookMarkStatus =
                                            postResponse.listposts[apiPost].isBookmarked == 1

                                        // The local map is read again for every post rather than
                                        // reusing the one read before the request.
                                        bkMap = APIData.getInstance()!!.getBookmarkList(context).toMutableMap()
                                        if (bkMap.containsKey(postResponse.listposts[apiPost].id)) {
                                            // A null value in the map keeps the status already set
                                            // from the server flag.
                                            amsPostListValue?.bookMarkStatus = bkMap[postResponse.listposts[apiPost].id] ?: amsPostListValue!!.bookMarkStatus
                                        }
                                        // When the user is not logged in no card shows as
                                        // bookmarked, except on the bookmarks endpoint handled
                                        // next.
                                        if (!context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)) {
                                            amsPostListValue?.bookMarkStatus = false
                                        }

                                        // Every post returned by the bookmarks endpoint is bookmarked
                                        if (this.endPoint.contains("bookmarks")) {
                                            amsPostListValue?.bookMarkStatus = true
                                        }

                                        // Author name and user id default to empty strings when
                                        // authorData or its fields are missing, and the profile
                                        // image URL is built from both; nothing is set when the
                                        // card hides authors.
                                        amsPostListValue?.let { amsList ->
                                            if (amsList.showAuthor) {
                                                var authorName = ""
                                                postResponse.listposts[apiPost].authorData?.name?.let {
                                                    authorName = it
                                                }
                                                amsPostListValue?.authorName = authorName
                                                var authorUserId = ""
                                                postResponse.listposts[apiPost].authorData?.userId?.let {
                                                    authorUserId = it
                                                }

                                                amsPostListValue?.authorImage = APIData.getInstance()!!.getProfileImageUrl(
                                                    authorUserId,
                                                    postResponse.listposts[apiPost].authorData?.profileImage
                                                )
                                            }
                                        }

                                        amsPostListValue?.let { amsPostListItem ->
                                            postsList.add(amsPostListItem)
                                        }

                                        // The listener sees the raw response post for each kept
                                        // item, in response order, before the page is returned.
                                        this.pagingListener.onPostLoaded(postResponse.listposts[apiPost])

                                }
                            }
                        }
                    }
                    // The server's marks for the signed-in user go into the local id list that the cards re-sync with
                    val login = APIData.getInstance()!!.getLoginData(context)
                    // The write-back runs only when the token used for this load equals the stored
                    // login's token type and access token joined by a space, e.g. Bearer abc, so
                    // loads with another token leave local bookmarks untouched.
                    if (login != null && authToken == "${login.token_type} ${login.access_token}") {
                        val bookmarkIds = APIData.getInstance()!!.getBookmarkData(context).toMutableList()
                        // Each card's itemId is added to the stored id list when bookmarked and
                        // removed otherwise; a bookmarked card with a null itemId throws into the
                        // catch.
                        postsList.forEach { if (it.bookMarkStatus) bookmarkIds.add(it.itemId!!) else bookmarkIds.remove(it.itemId) }
                        APIData.getInstance()!!.setBookmarkData(context, bookmarkIds)
                        // The saved list is re-read and pushed to AMSPostListComposeView so cards
                        // already shown refresh their bookmark icons.
                        AMSPostListComposeView.triggerBookmarkUpdateString(APIData.getInstance()!!.getBookmarkData(context))
                    }
                    var attributeValue: AttributeValues?
                    val valueListFilter  = ValueListFilter()
                     val valueListFilterValues = ArrayList<AttributeValues>()
                    // Filters and counts are only reported when the response carries a post list
                    if (getAllPostResponse.listposts != null) {
                        getAllPostResponse?.let { getCategoryResponse ->
                            if (getCategoryResponse.attributes.isNotEmpty()) {
                                for (attributes: Attributes in getCategoryResponse.attributes) {
                                    attributeValue = AttributeValues()
                                    // category and post_tag attributes also fill the category and
                                    // tag lists; every attribute, these included, is copied into
                                    // an AttributeValues entry of the general attribute list.
                                    when {
                                        attributes.id.equals("category") -> valueListFilter.setCategoriesList(attributes.values)
                                        attributes.id.equals("post_tag") -> valueListFilter.setTagList(attributes.values)
                                    }
                                    attributeValue?.let {
                                        attributeValue?.aId = attributes.id
                                        attributeValue?.aLabel = attributes.label
                                        attributeValue?.aIconName = attributes.icon_name
                                        attributeValue?.setAttributeList(attributes.values)
                                        valueListFilterValues.add(attributeValue!!)
                                        // The growing list is set again after each attribute, so
                                        // the filter ends up holding all attributes in response
                                        // order.
                                        valueListFilter.setAttributeList(valueListFilterValues)
                                    }
                                }
                            }
                        }
                        // onFilterLoaded is called even when the response has no attributes, with
                        // an empty filter.
                        this.pagingListener.onFilterLoaded(valueListFilter)
                        when {
                            // For bookmarks the count is the number of cards kept on this page,
                            // not a server total; other endpoints report the server's postCount.
                            this.endPoint.contains("bookmarks") -> {
                                this.pagingListener.onTotalCount(postsList.size)
                            }
                            else -> {
                                this.pagingListener.onTotalCount(getAllPostResponse?.postCount)
                            }
                        }
                    }
                    // Paging ends when the raw list is null, empty or shorter than POST_LIMIT;
                    // e.g. with a limit of 10, 7 posts give a null nextKey while 10 give the next
                    // page number. The size is taken before filtering, so dropped unpublished
                    // posts do not end paging early.
                    val nextKey: Int? = if (getAllPostResponse?.listposts?.isEmpty() != false
                        || getAllPostResponse?.listposts?.size ?: 0 < API.POST_LIMIT
                    ) {
                        null
                    } else {
                        currentLoadingPageKey + 1
                    }
                    amsPostListValues.addAll(postsList)
                    return LoadResult.Page(
                        data = amsPostListValues,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }
            }
        } catch (exception: Exception) {
            // Any exception thrown above, including the !! dereferences, is printed and returned
            // as a load error for the Paging library to report.
            exception.printStackTrace()
            return LoadResult.Error(exception)
        }
    }
}
