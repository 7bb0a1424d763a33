package q

import adapters.PostPagingSource
import adapters.TagsPagingSource
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.dortevan.android.base.AppDatabase
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.Resource
import app.dortevan.android.network.models.AttributeValues
import app.dortevan.android.network.models.ValueListFilter
import app.dortevan.android.network.response.Attributes
import app.dortevan.android.network.response.GetAllPagesResponseList
import app.dortevan.android.ui.listener.PostPagingListener
import com.google.gson.Gson
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.custompost.AMSPostListValue
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import preferences.PreferenceHelper
import repository.SplashRepository

/**
 * The content screens' view model: the start calls (master token, init check, settings), the post and tag
 * lists (paged), a post or page, the filter attributes and the user's bookmark changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ShopViewModel(private val repository: SplashRepository) : ViewModel() {

    /** The application's context (a screen's context would keep the screen after a rotation). */
    var context: Context
        get() = appContext
        set(value) { appContext = value.applicationContext }
    /**
     * Reading context before a screen sets it throws, since the property is lateinit.
     */
    private lateinit var appContext: Context

    /** The screen showing the lists; told about unauthorized calls, time-outs, posts, filters and counts. */
    var pagingListener: PostPagingListener? = null
        set(value) {
            field = value
            // Each set adds a destroy observer; the identity check keeps an old screen's
            // destruction from clearing a newer listener. A value that is not a LifecycleOwner is
            // never released.
            releaseAtDestroy(value) { if (pagingListener === value) pagingListener = null }
        }

    /** The bookmarks screen, handed to the repository with each page of bookmarks. */
    var bookmarksFragment: Fragment? = null
        set(value) {
            field = value
            // Released the same way as pagingListener.
            releaseAtDestroy(value) { if (bookmarksFragment === value) bookmarksFragment = null }
        }

    /** Query of the post lists: limit, sorting, search, filter[...], author. */
    var queryParams: HashMap<String, String> = HashMap()

    /** Which list the post pages come from: "posts" or "bookmarks". */
    var endPoint: String = "posts"

    /** The signed-in user's "<type> <token>"; empty (or "null null") when nobody is signed in. */
    var userToken: String = ""

    /** Ids of the user's bookmarked posts, for the bookmark icons of the list. */
    var bookmarkIds: ArrayList<String> = ArrayList()

    /** Start calls (for SplashResultHandler's master token, init and settings branches): the master token, the init data, the settings. */
    val tokenState: LiveData<Resource<*>> = MutableLiveData()
    /**
     * Each start call has its own state, so one observer's branch never sees another call's
     * result.
     */
    val initState: LiveData<Resource<*>> = MutableLiveData()
    val settingsState: LiveData<Resource<*>> = MutableLiveData()

    /** Splash screen steps: settings ready (default language), navigate when attached, proceed. */
    val settingsReadyLiveData = MutableLiveData<Any?>()
    /**
     * These carry only a moment; their value is not read.
     */
    val proceedIfAttachedLiveData = MutableLiveData<Any?>()
    val proceedLiveData = MutableLiveData<Any?>()

    /** JSON list of tags ([fetchTags]): all tags, and those found by a search. */
    val tagsLiveData: LiveData<String?> = MutableLiveData()
    /**
     * Separate from tagsLiveData, so a search result does not replace the full tag list.
     */
    val searchedTagsLiveData: LiveData<String?> = MutableLiveData()

    /** A post ([loadPost]) and a page ([loadPage]). */
    val postLiveData: LiveData<Resource<*>> = MutableLiveData()
    /**
     * Its own state, so a page result is never taken for a post.
     */
    val pageLiveData: LiveData<Resource<*>> = MutableLiveData()

    /**
     * null until the first loadPosts; filterNotNull keeps posts silent until then, and
     * flatMapLatest drops the previous pager once a new one is set.
     */
    private val postPager = MutableStateFlow<Flow<PagingData<AMSPostListValue>>?>(null)

    /** The pages of the post list (or of the related posts) of the last [loadPosts]/[reloadPosts]. */
    val posts: Flow<PagingData<AMSPostListValue>> = postPager.filterNotNull().flatMapLatest { it }

    /**
     * With no screen attached, a no-op listener with the interface's default methods takes the
     * calls, so they are dropped.
     */
    private val listener: PostPagingListener get() = pagingListener ?: object : PostPagingListener {}

    /** What the pages tell goes to the screen showing them now: a recreated one, or none once it is destroyed. */
    private val screen = object : PostPagingListener {
        // Each call reads listener anew, so a paging source made for an earlier screen reports to
        // the current one.
        override fun onUnauthorized() = listener.onUnauthorized()
        override fun showTimeOut() = listener.showTimeOut()
        override fun onPostLoaded(post: GetAllPagesResponseList) = listener.onPostLoaded(post)
        override fun onFilterLoaded(filter: ValueListFilter) = listener.onFilterLoaded(filter)
        override fun onTotalCount(count: Int?) = listener.onTotalCount(count)
    }

    /** The view model outlives its screens: a destroyed screen is let go. */
    private fun releaseAtDestroy(owner: Any?, release: () -> Unit) {
        (owner as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) release()
        })
    }

    /**
     * Replaces the map instead of editing it; null keys and null values are dropped.
     */
    fun setQueryParams(query: Map<out String?, String?>) {
        // Pagers made earlier keep their own copies, so this does not change them.
        queryParams = HashMap()
        for ((key, value) in query) {
            if (key != null && value != null) queryParams[key] = value
        }
    }

    /**
     * Copied, so later changes to the caller's list do not change the bookmark icons.
     */
    fun setBookmarkIds(ids: List<String>) {
        bookmarkIds = ArrayList(ids)
    }

    // ── Start ─────────────────────────────────────────────────────────────

    /** The master token for the store picked last (its client saved by a multisite or demo pick): the pick lasts across a restart. */
    fun loadMasterToken() = load(tokenState) {
        // When either stored value is "0", API keeps its current client id and secret.
        val clientId = PreferenceHelper.getPref("client_id", context)
        val clientSecret = PreferenceHelper.getPref("client_secret", context)
        if (clientId != "0" && clientSecret != "0") {
            // Set before getMasterToken, which reads these fields when the request is built.
            API.AMS_CLIENT_ID = clientId
            API.AMS_CLIENT_SECRET = clientSecret
        }
        repository.getMasterToken()
    }

    /** The stored master token was refused: forget it and ask for a new one. */
    fun refreshMasterTokenFallback() {
        // The refused token is overwritten before a new one is asked for.
        APIData.getInstance().saveMasterToken(context, "")
        loadMasterToken()
    }

    /**
     * Its answer lands in initState.
     */
    fun checkIfInitialDataAvailable(masterToken: String) = load(initState) { repository.getInitData(masterToken) }

    /**
     * Its answer lands in settingsState.
     */
    fun loadSettings(masterToken: String) = load(settingsState) { repository.getSettings(masterToken) }

    // ── Posts ─────────────────────────────────────────────────────────────

    private fun postPages(): Flow<PagingData<AMSPostListValue>> {
        // Snapshot of the query, end point and user: later changes do not affect this pager;
        // reloadPosts builds a new one.
        val query = HashMap(queryParams)
        val endPoint = this.endPoint
        val user = userToken
        // cachedIn keeps the loaded pages in viewModelScope, so a recreated screen gets them
        // without reloading.
        return Pager(PagingConfig(pageSize = API.POST_LIMIT)) {
            // The factory runs again on each refresh, with the same snapshot.
            PostPagingSource(repository, query, screen, context.applicationContext, user, endPoint, bookmarksFragment)
        }.flow.cachedIn(viewModelScope)
    }

    /** Starts the list with the current query unless it is already shown. */
    fun loadPosts() {
        // A recreated screen calling this keeps the current pager and its pages.
        if (postPager.value == null) postPager.value = postPages()
    }

    /** Starts the list again: the query, sorting or filters changed. */
    fun reloadPosts() {
        // Always a new pager; flatMapLatest stops collecting the old one.
        postPager.value = postPages()
    }

    /**
     * Shows an empty list instead of the last one.
     */
    fun clearPosts() {
        // The value is no longer null, so after this only reloadPosts starts a list; loadPosts
        // does nothing.
        postPager.value = flowOf(PagingData.empty())
    }

    /** E4b: the filter attributes of all posts, handed to the screen. */
    suspend fun loadFilterAttributes() {
        // Uses the master token stored in APIData, not one passed in; on failure the screen is
        // told nothing.
        val result = repository.getFilterAttributes(APIData.getInstance().tokenMaster)
        if (result is Resource.Success) listener.onFilterLoaded(toFilter(result.value))
    }

    /**
     * category and post_tag also fill their own lists; every attribute, those two included, goes
     * into attributeList too.
     */
    private fun toFilter(attributes: List<Attributes>): ValueListFilter {
        val filter = ValueListFilter()
        val values = ArrayList<AttributeValues>()
        for (attribute in attributes) {
            when (attribute.id) {
                "category" -> filter.categoriesList = attribute.values
                "post_tag" -> filter.tagList = attribute.values
            }
            values.add(AttributeValues().apply {
                aId = attribute.id
                aLabel = attribute.label
                aIconName = attribute.icon_name
                attributeList = attribute.values
            })
        }
        filter.attributeList = values
        return filter
    }

    /** One post; a signed-in user's token is sent instead of the master token, so the post carries its bookmark. */
    fun loadPost(masterToken: String?, id: String) {
        // Blank, or with a "null" part such as "null null", counts as signed out, and the master
        // token is used.
        val user = userToken.takeUnless { it.isBlank() || it.split(' ').any { part -> part == "null" } }
        load(postLiveData) { repository.getPost(user ?: masterToken.orEmpty(), id) }
    }

    /**
     * Sent with the master token, never the user's.
     */
    fun loadPage(masterToken: String, id: String) = load(pageLiveData) { repository.getPage(masterToken, id) }

    // ── Tags ──────────────────────────────────────────────────────────────

    /** A new paged tag list with the current query (limit and skip are set per page). */
    fun tagPages(): Flow<PagingData<AMSPageListValue>> {
        // Each call builds a new pager with its own cache, so the caller keeps the one it
        // collects.
        val query = HashMap(queryParams)
        return Pager(PagingConfig(pageSize = API.TAG_LIMIT)) {
            TagsPagingSource(repository, query, screen, context.applicationContext)
        }.flow.cachedIn(viewModelScope)
    }

    /** All tags ([tagsLiveData]) or those matching the query's "search" ([searchedTagsLiveData]) as a JSON list. */
    fun fetchTags(masterToken: String, query: HashMap<String?, String?>) {
        // Replaces queryParams with the tag query, so a later reloadPosts uses it as the post
        // query.
        setQueryParams(query)
        // Copied, so a change of queryParams during the call does not alter this request.
        val params = HashMap(queryParams)
        // A missing or empty "search" means the full list.
        val target = if (params["search"].isNullOrEmpty()) tagsLiveData else searchedTagsLiveData
        viewModelScope.launch {
            val result = repository.getAllTags(masterToken, params)
            if (result is Resource.Success) {
                (target as MutableLiveData).value = Gson().toJson(result.value)
            } else {
                // Any result other than Success is shown as a time-out.
                listener.showTimeOut()
            }
        }
    }

    // ── Bookmarks ─────────────────────────────────────────────────────────

    /** Bookmarks the posts of "post_ids" for the user; [onResult] gets whether the server took them. */
    fun addBookmarks(userToken: String, masterToken: String, params: Map<String, *>, onResult: (Boolean) -> Unit) {
        // onResult runs in viewModelScope and is not called once the view model is cleared.
        viewModelScope.launch { onResult(repository.addBookmarks(userToken, masterToken, params) is Resource.Success) }
    }

    /** Removes the bookmarks of "post_ids". */
    fun removeBookmarks(userToken: String, masterToken: String, params: Map<String, *>, onResult: (Boolean) -> Unit) {
        viewModelScope.launch { onResult(repository.removeBookmarks(userToken, masterToken, params) is Resource.Success) }
    }

    /** Mirrors bookmark changes made offline in the local cache: the posts' marks and the bookmarks table. */
    fun updateLists(added: List<String>, removed: List<String>) {
        // Needs context to be set; the DAO is fetched before the coroutine starts.
        val dao = AppDatabase.getDatabase(context).commonDao()
        viewModelScope.launch {
            // Empty lists make no database call.
            if (added.isNotEmpty()) dao.updateBookmark(ArrayList(added), 1)
            if (removed.isNotEmpty()) {
                dao.updateBookmark(ArrayList(removed), 0)
                // Removed posts also leave the bookmarks table; added ones are only marked here,
                // not inserted.
                dao.removeBookmark(ArrayList(removed))
            }
        }
    }
}
