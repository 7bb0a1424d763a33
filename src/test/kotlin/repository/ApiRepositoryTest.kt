/*
 * Exercises ApiRepository and LoginRepository over HTTP against a CmsServer started once for the
 * class. The tests run from the start-up calls (master token, init data, settings) through
 * filtered post paging, tags, login and bookmarks, server error codes, and offline serving from
 * Room. Each call returns a Resource, and value() casts it to Success, so any failure shows up as
 * a ClassCastException in the test. Most tests fetch a new master token first, since the server
 * answers 419 to a stale one.
 */
package repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.dortevan.android.base.AppDatabase
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.RemoteDataSource
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.NetworkManager
import app.dortevan.android.network.Resource
import app.dortevan.android.network.response.GetAllPostResponse
import app.dortevan.android.network.response.MasterTokenResponse
import app.dortevan.android.network.response.TagsResponse
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.cms.CmsServer

/** The repositories against the local CMS server (started on a free port). */
@RunWith(RobolectricTestRunner::class)
class ApiRepositoryTest {
    companion object {
        private lateinit var server: CmsServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = CmsServer(0).start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var repository: ApiRepository
    private lateinit var login: LoginRepository

    @Before
    fun pointAtServer() {
        API.BASE_URL = server.url()
        // New repositories are built for each test after the base URL has been set.
        repository = ApiRepository(RemoteDataSource().buildApi(ApiInterface::class.java), null, null)
        login = LoginRepository(RemoteDataSource().buildApi(ApiInterface::class.java))
    }

    private fun <T> Resource<T>.value(): T = (this as Resource.Success).value

    /**
     * Each call fetches a new master token from the server.
     */
    private fun masterToken(): String = runBlocking { repository.getMasterToken().value().access_token }

    private fun signIn(master: String): String = runBlocking {
        val body = hashMapOf<String, Any?>("email_address" to "reader@example.com", "password" to "reader-pass", "login_type" to 0)
        // Returns token_type and access_token joined by a space, the form the user-token
        // parameters take.
        val data = login.login(body, master).value()
        "${data.token_type} ${data.access_token}"
    }

    @Test
    fun startFetchesMasterTokenAndSettings() = runBlocking {
        val token = (repository.getMasterToken().value() as MasterTokenResponse).access_token
        APIData.getInstance().saveMasterToken(context, token)
        assertEquals(token, APIData.getInstance().getMasterToken(context))

        val init = repository.getInitData(token).value()
        val settingsJson = Gson().toJson(repository.getSettings(token).value())
        // The settings are written to preferences as JSON and the in-memory copy is cleared, so
        // getSettingsData has to read them back from the JSON.
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().putString("settingsData", settingsJson).apply()
        APIData.getInstance().settingsData = null
        val settings = APIData.getInstance().getSettingsData(context)!!
        // Reading back must keep the id from the init data and enableBookmarking = 1.
        assertEquals(init._id, settings._id)
        assertEquals(1, settings.post_settings?.enableBookmarking)
        // setImageResources is expected to set the media base, so a relative path gets the server
        // URL and the media prefix from the settings.
        APIData.getInstance().setImageResources(settings)
        assertEquals(server.url() + "media/42/1/posts/p1.png", APIData.getInstance().getAPIPageUrl("posts/p1.png", context))
    }

    @Test
    fun postsComeFilteredSortedAndPaged() = runBlocking {
        // Values within one filter key are comma-separated alternatives; a post must match every
        // key.
        val query = hashMapOf("sorting" to "asc", "limit" to "3", "skip" to "1", "filter[category]" to "c2,c3", "filter[difficulty]" to "d1,d2")
        // "null null" fills the user-token slot; it is what the signIn format gives when both
        // parts are null.
        val result = repository.getAllPosts("null null", masterToken(), "posts", query, null)
        // Converting through Gson yields a GetAllPostResponse whatever type the Success value
        // holds.
        val page = Gson().fromJson(Gson().toJson(result.value()), GetAllPostResponse::class.java)
        // c2/c3 posts with difficulty d1 or d2, oldest first: p10, p9, p3, p2, p1; skip 1
        assertEquals(listOf("p9", "p3", "p2"), page.listposts!!.map { it.id })
        // postCount counts all five matches, not only the three on this page.
        assertEquals(5, page.postCount)
        // attributes lists the filterable taxonomies in the order the server gives them.
        assertEquals(listOf("category", "post_tag", "difficulty"), page.attributes.map { it.id })
    }

    @Test
    fun tagsComeInPagesAndBySearch() = runBlocking {
        val master = masterToken()
        // Skip 3 with limit 3 gives the fourth to sixth tags.
        val page = repository.getTags(master, hashMapOf("limit" to "3", "skip" to "3")).value() as TagsResponse
        assertEquals(listOf("Travel", "Food", "Tips"), page.tagsList!!.map { it?.name })
        // The search is done on the server; only t8 matches "photo".
        assertEquals(listOf("t8"), repository.getAllTags(master, hashMapOf("search" to "photo")).value().map { it.id })
    }

    @Test
    fun loginGivesProfileAndBookmarks() = runBlocking {
        val master = masterToken()
        assertTrue(login.checkEmail("reader@example.com", master).value().status)
        val user = signIn(master)
        assertEquals("reader@example.com", login.getUserProfile(user, master).value().user?.email_address)

        repository.addBookmarks(user, master, hashMapOf("post_ids" to arrayListOf("p7")))
        repository.removeBookmarks(user, master, hashMapOf("post_ids" to arrayListOf("p2")))
        val result = repository.getAllPosts(user, master, "bookmarks", hashMapOf("limit" to "10", "skip" to "0"), null)
        val bookmarks = (result.value() as GetAllPostResponse).listposts!!
        // The reader starts with p2 and p5 bookmarked; after adding p7 and removing p2 the list is
        // p5 and p7, each flagged isBookmarked = 1.
        assertEquals(listOf("p5" to 1, "p7" to 1), bookmarks.map { it.id to it.isBookmarked })
    }

    @Test
    fun staleMasterTokenIsAnswered419UntilANewOneIsFetched() = runBlocking {
        // A token the server does not recognise gives a Failure with code 419 and the server's
        // message.
        val failure = repository.getSettings("stale-token") as Resource.Failure
        assertEquals(419, failure.errorCode)
        assertEquals("Unauthenticated. Invalid Master token.", failure.errorMessage)
        // A freshly fetched token succeeds against the same endpoint.
        assertTrue(repository.getSettings(masterToken()) is Resource.Success)
    }

    @Test
    fun loggedOutUserIsAnswered401() = runBlocking {
        val master = masterToken()
        val user = signIn(master)
        // After logout the old user token is answered 401, even with a valid master token.
        assertTrue(login.logout(user, master).value().status)
        val failure = repository.getAllPosts(user, master, "posts", hashMapOf("limit" to "10"), null) as Resource.Failure
        assertEquals(401, failure.errorCode)
    }

    @Test
    fun registeringATakenEmailFailsWithTheServersMessage() = runBlocking {
        // The server's 422 validation message is passed through as errorMessage.
        val failure = login.register("reader@example.com", "long-enough", masterToken()) as Resource.Failure
        assertEquals(422, failure.errorCode)
        assertEquals("The email address has already been taken.", failure.errorMessage)
    }

    @Test
    fun withOfflineModeOnWhatWasFetchedIsServedWithoutNetwork() = runBlocking(Dispatchers.IO) {
        val master = masterToken()
        val db = AppDatabase.getDatabase(context)
        val network = NetworkManager(context)
        val cached = ApiRepository(RemoteDataSource().buildApi(ApiInterface::class.java), db, network)
        val cm = context.getSystemService(ConnectivityManager::class.java)
        fun online(on: Boolean) = shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            if (on) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        try {
            online(true)
            // The settings, with offline mode allowed, are put into APIData while still online,
            // before any fetch.
            APIData.getInstance().settingsData = repository.getSettings(master).value() // enable_offline_mode = 1
            assertTrue(network.isConnected())
            // Online fetches of up to 20 posts and of post p4 fill the Room cache that the offline
            // calls read.
            cached.getAllPosts("", master, "posts", hashMapOf("limit" to "20", "skip" to "0"), null)
            cached.getPost(master, "p4")

            online(false)
            // Offline, the query is answered from the cache: only posts tagged t2, in featured
            // order, two per page.
            val query = hashMapOf("sorting" to "featured", "limit" to "2", "skip" to "0", "filter[post_tag]" to "t2")
            val page = cached.getAllPosts("", "", "posts", query, null).value() as GetAllPostResponse
            assertEquals(listOf("p1", "p2"), page.listposts!!.map { it.id })
            // postCount reports all three cached t2 posts, not only the two on the page.
            assertEquals(3, page.postCount)
            assertEquals("A weekend in Lisbon", cached.getPost("", "p4").value().title)
            // Page g1 was never fetched, so offline it fails as a network error.
            assertTrue((cached.getPage("", "g1") as Resource.Failure).isNetworkError)
        } finally {
            // Clears the shared settings and closes the database even when an assertion fails, so
            // the next getDatabase builds a new one.
            APIData.getInstance().settingsData = null
            db.close()
            AppDatabase.instance = null
        }
    }
}
