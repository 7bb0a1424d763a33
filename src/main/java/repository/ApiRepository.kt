package repository

import androidx.fragment.app.Fragment
import apicall.ApiCallRunner
import app.dortevan.android.base.AppDatabase
import app.dortevan.android.dao.CommonDao
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.NetworkManager
import app.dortevan.android.network.Resource
import app.dortevan.android.network.response.GetAllPagesResponseList
import app.dortevan.android.network.response.GetAllPostResponse
import app.dortevan.android.network.response.TagsResponse

/**
 * All these names stand for the one class, so any view model taking one of them receives an
 * ApiRepository.
 */
typealias SplashRepository = ApiRepository
typealias BookmarkRepository = ApiRepository
typealias CartRepository = ApiRepository
typealias ReviewsRepository = ApiRepository
typealias ProductDetailsRepository = ApiRepository

/**
 * The CMS content: master token, init check, settings, posts and bookmarks, post and page details, tags,
 * filter attributes, bookmark changes. With offline mode on, what is fetched is kept in the local database
 * ([database]) and served from there while [networkManager] reports no network.
 */
class ApiRepository(
    private val api: ApiInterface,
    private val database: AppDatabase?,
    private val networkManager: NetworkManager?
) : ApiCallRunner() {

    /** A master token for the app's client credentials. */
    suspend fun getMasterToken() = safeApiCall {
        // The credentials are read from API at call time, so those set by loadMasterToken apply.
        api.getMasterToken(
            mapOf("client_id" to API.AMS_CLIENT_ID, "client_secret" to API.AMS_CLIENT_SECRET, "grant_type" to "client_credentials")
        )
    }

    /** Id and last change time of the app's data, to know whether the cached settings are current. */
    suspend fun getInitData(masterToken: String) = safeApiCall { api.getInitData(bearer(masterToken)) }

    /** The app settings. */
    suspend fun getSettings(masterToken: String) = safeApiCall { api.getSettings(bearer(masterToken)) }

    /** A page of posts ([endPoint] "posts") or of the user's bookmarks ("bookmarks"). */
    suspend fun getAllPosts(
        authToken: String,
        masterToken: String,
        endPoint: String,
        query: HashMap<String, String>,
        bookmarksFragment: Fragment?
    ): Resource<Any> {
        // Offline, an end point containing "bookmarks" reads the bookmarks table; the result is a
        // Success even when the cache is empty.
        if (isOffline()) return Resource.Success(cachedPosts(endPoint.contains("bookmarks"), query))
        // The query is copied before it is sent; a signed-out user's token becomes "".
        val result = safeApiCall { api.getAllPosts(endPoint, bearer(masterToken), userToken(authToken), HashMap(query)) }
        // Only a Success with offline mode on is kept.
        cache(result) { dao, page ->
            val posts = page.listposts.orEmpty()
            // Bookmark pages fill the bookmarks table and other pages the posts table; every
            // page's attributes are kept.
            if (endPoint.contains("bookmarks")) dao.insertAllBookmarks(posts.map { it.toBookmarkEntity() })
            else dao.insertPosts(posts.map { it.toPostsEntity() })
            dao.insertAttributes(page.attributes.map { it.toEntity() })
        }
        return result
    }

    /** E4b: the filter attributes of the posts. */
    suspend fun getFilterAttributes(masterToken: String) = cached(
        { Resource.Success(it.getAllAttributes().map { a -> a.toAttributes() }) },
        { safeApiCall { api.getAttributes(bearer(masterToken)) } },
        { dao, list -> dao.insertAttributes(list.map { it.toEntity() }) }
    )

    /** One post; [token] is the master token, or the user's token when signed in. */
    suspend fun getPost(token: String, id: String) = cached(
        { dao -> (dao.getPostDetails(id).firstOrNull()?.toPost() ?: dao.getPostDetailsFromPostsTable(id).firstOrNull()?.toPost()).orMissing() },
        { safeApiCall { api.getPost(bearer(token), id) } },
        { dao, post -> dao.insertPostDetails(post.toPostDetailsEntity()) }
    )

    /** One page. */
    suspend fun getPage(token: String, id: String) = cached(
        { dao -> (dao.getPageDetails(id).firstOrNull()?.toPage() ?: dao.getPageDetailsFromPagesTable(id).firstOrNull()?.toPage()).orMissing() },
        { safeApiCall { api.getPage(bearer(token), id) } },
        { dao, page -> dao.insertPageDetails(page.toPageDetailsEntity()) }
    )

    /** A page of tags (limit, skip, search). */
    suspend fun getTags(token: String, query: HashMap<String, String>): Resource<Any> = cached(
        { dao ->
            val tags = dao.getTags(query["limit"]?.toIntOrNull() ?: API.TAG_LIMIT, query["skip"]?.toIntOrNull() ?: 0, query["search"].orEmpty())
            // A missing or non-numeric limit or skip falls back to TAG_LIMIT and 0.
            Resource.Success(TagsResponse(tags.map { it.toTags() }))
        },
        { safeApiCall { api.getTags(bearer(token), HashMap(query)) } },
        { dao, page -> dao.insertTags(page.tagsList.orEmpty().filterNotNull().map { it.toEntity() }) }
    )

    /** All tags (search). */
    suspend fun getAllTags(token: String, query: HashMap<String, String>) = cached(
        { dao -> Resource.Success(dao.getAllTagsSearch(query["search"].orEmpty()).map { it.toTags() }) },
        { safeApiCall { api.getAllTags(bearer(token), HashMap(query)) } },
        { dao, tags -> dao.insertTags(tags.map { it.toEntity() }) }
    )

    /** Bookmarks the posts of `post_ids` for the user. */
    suspend fun addBookmarks(userToken: String, masterToken: String, params: Map<String, Any?>) =
        safeApiCall { api.addBookmarks(bearer(masterToken), userToken(userToken), params) }.also { result ->
            cache(result) { dao, _ -> dao.updateBookmark(postIds(params), 1) }
        }

    /** Removes the bookmarks of `post_ids`. */
    suspend fun removeBookmarks(userToken: String, masterToken: String, params: Map<String, Any?>) =
        safeApiCall { api.removeBookmarks(bearer(masterToken), userToken(userToken), params) }.also { result ->
            cache(result) { dao, _ ->
                dao.updateBookmark(postIds(params), 0)
                // The mark is cleared before the row leaves the bookmarks table.
                dao.removeBookmark(postIds(params))
            }
        }

    // ── Offline cache ───────────────────────────────────────────────────────

    /** Offline mode is on in the settings and there is a database. */
    private fun cacheEnabled() = database != null && APIData.getInstance().settingsData?.general1?.enable_offline_mode == 1

    /**
     * Only a NetworkManager reporting no connection counts as offline; without one the calls go to
     * the network.
     */
    private fun isOffline() = cacheEnabled() && networkManager?.isConnected() == false

    /** Served from the database while offline; otherwise fetched, and a success kept in the database. */
    private suspend fun <T : Any> cached(
        local: suspend (dao: CommonDao) -> Resource<T>,
        remote: suspend () -> Resource<T>,
        keep: suspend (dao: CommonDao, value: T) -> Unit
    ): Resource<T> {
        // isOffline requires cacheEnabled, which requires the database, so it is not null here.
        if (isOffline()) return local(database!!.commonDao())
        // A failed answer is returned as it came and nothing is kept.
        return remote().also { cache(it, keep) }
    }

    private suspend fun <T> cache(result: Resource<T>, keep: suspend (dao: CommonDao, value: T) -> Unit) {
        // database is not null here for the same reason: cacheEnabled checks it.
        if (result is Resource.Success && cacheEnabled()) keep(database!!.commonDao(), result.value)
    }

    /**
     * Neither table had the item: the caller gets a Failure instead of a null post or page.
     */
    private fun GetAllPagesResponseList?.orMissing(): Resource<GetAllPagesResponseList> =
        if (this != null) Resource.Success(this) else Resource.Failure(true, null, null)

    /**
     * A post_ids that is not a collection gives an empty list; each id goes through toString, so
     * 12 becomes "12".
     */
    @Suppress("UNCHECKED_CAST")
    private fun postIds(params: Map<String, Any?>) = ArrayList((params["post_ids"] as? Collection<Any?>).orEmpty().map { it.toString() })

    /** The cached posts (or bookmarks) matching the query: search, filter[...], sorting, skip/limit. */
    private suspend fun cachedPosts(bookmarks: Boolean, query: Map<String, String>): GetAllPostResponse {
        val dao = database!!.commonDao()
        // Search, filters, sorting and paging below are all done in memory on what the DAO
        // returns.
        var posts = if (bookmarks) dao.getAllBookmarks().map { it.toPost() } else dao.getLatestPosts(-1, 0).map { it.toPost() }
        // The search is trimmed and lower-cased; blank is ignored; a post matches on title,
        // excerpt or description in any case.
        query["search"]?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }?.let { text ->
            posts = posts.filter { listOf(it.title, it.excerpt, it.description).any { field -> field?.lowercase()?.contains(text) == true } }
        }
        for ((key, value) in query) {
            // Only filter[...] keys with a value count; each key narrows the list further.
            if (!key.startsWith("filter[") || value.isEmpty()) continue
            // Within one key any value matches: filter[category]=3,5 keeps posts in category 3 or
            // in 5.
            val wanted = value.split(",")
            posts = posts.filter { post ->
                val has = when (val name = key.removePrefix("filter[").removeSuffix("]")) {
                    "category" -> post.categories.map { it.id }
                    "post_tag" -> post.tags.map { it.id }
                    "is_featured" -> listOf(if (post.isFeatured) "1" else "0")
                    else -> post.attributesData.orEmpty().filter { it.id == name }.flatMap { a -> a.terms.map { it.id } }
                }
                wanted.any { it in has }
            }
        }
        // "asc" is oldest first, "featured" puts featured posts first and then newest, anything
        // else is newest first.
        posts = when (query["sorting"]) {
            "asc" -> posts.sortedBy { it.createdAt }
            "featured" -> posts.sortedWith(compareBy<GetAllPagesResponseList> { !it.isFeatured }.thenByDescending { it.createdAt })
            else -> posts.sortedByDescending { it.createdAt }
        }
        // skip 20 and limit 10 give the 21st to 30th post; the total sent back is the count before
        // paging.
        val skip = query["skip"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: API.POST_LIMIT
        return GetAllPostResponse(posts.drop(skip).take(limit), dao.getAllAttributes().map { it.toAttributes() }, posts.size)
    }

    /** The user's "<type> <token>", or "" when nobody is signed in ("null null"). */
    private fun userToken(token: String): String =
        if (token.isBlank() || token.split(' ').any { it == "null" }) "" else bearer(token)
}
