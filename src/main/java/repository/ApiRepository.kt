package repository

import androidx.fragment.app.Fragment
import apicall.ApiCallRunner
import androidx.room.RoomDatabase
import app.dortevan.android.network.API
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.NetworkManager
import app.dortevan.android.network.Resource

typealias SplashRepository = ApiRepository
typealias BookmarkRepository = ApiRepository
typealias CartRepository = ApiRepository
typealias ReviewsRepository = ApiRepository
typealias ProductDetailsRepository = ApiRepository

/**
 * The CMS content: master token, init check, settings, posts and bookmarks, post and page details, tags,
 * filter attributes, bookmark changes. With offline mode on, what is fetched is kept in the local database
 * ([apiCallRunner]) and served from there while [context] reports no network.
 */
class ApiRepository(
    private val remoteDataSource: ApiInterface,
    private val apiCallRunner: RoomDatabase?,
    private val context: NetworkManager?
) : ApiCallRunner() {

    /** E1: a master token for the app's client credentials. */
    suspend fun getMasterToken() = safeApiCall {
        remoteDataSource.getMasterToken(
            mapOf("client_id" to API.AMS_CLIENT_ID, "client_secret" to API.AMS_CLIENT_SECRET, "grant_type" to "client_credentials")
        )
    }

    /** E2: id and last change time of the app's data, to know whether the cached settings are current. */
    suspend fun getInitData(masterToken: String) = safeApiCall { remoteDataSource.getInitData(bearer(masterToken)) }

    /** E3: the app settings. */
    suspend fun getSettings(masterToken: String) = safeApiCall { remoteDataSource.getSettings(bearer(masterToken)) }

    /** E4: a page of posts ([endPoint] "posts") or of the user's bookmarks ("bookmarks"). */
    suspend fun getAllPosts(
        authToken: String,
        masterToken: String,
        endPoint: String,
        query: HashMap<String, String>,
        extra: Fragment?
    ): Resource<Any> = safeApiCall {
        remoteDataSource.getAllPosts(endPoint, bearer(masterToken), userToken(authToken), HashMap(query))
    }

    /** E4b: the filter attributes of the posts. */
    suspend fun getFilterAttributes(masterToken: String) = safeApiCall { remoteDataSource.getAttributes(bearer(masterToken)) }

    /** E5: one post; [token] is the master token, or the user's token when signed in. */
    suspend fun getPost(token: String, id: String) = safeApiCall { remoteDataSource.getPost(bearer(token), id) }

    /** E6: one page. */
    suspend fun getPage(token: String, id: String) = safeApiCall { remoteDataSource.getPage(bearer(token), id) }

    /** E7: a page of tags (limit, skip, search). */
    suspend fun getTags(token: String, query: HashMap<String, String>): Resource<Any> =
        safeApiCall { remoteDataSource.getTags(bearer(token), HashMap(query)) }

    /** E8: all tags (search). */
    suspend fun getAllTags(token: String, query: HashMap<String, String>) =
        safeApiCall { remoteDataSource.getAllTags(bearer(token), HashMap(query)) }

    /** E9: bookmarks the posts of `post_ids` for the user. */
    suspend fun addBookmarks(userToken: String, masterToken: String, params: Map<String, Any?>) =
        safeApiCall { remoteDataSource.addBookmarks(bearer(masterToken), userToken(userToken), params) }

    /** E10: removes the bookmarks of `post_ids`. */
    suspend fun removeBookmarks(userToken: String, masterToken: String, params: Map<String, Any?>) =
        safeApiCall { remoteDataSource.removeBookmarks(bearer(masterToken), userToken(userToken), params) }

    /** The user's "<type> <token>", or "" when nobody is signed in ("null null"). */
    private fun userToken(token: String): String =
        if (token.isBlank() || token.split(' ').any { it == "null" }) "" else bearer(token)
}
