/*
 * Runs ShopViewModel and AdminViewModel against a local CmsServer that is started once per class
 * on a free port. The tests cover post paging, offline caching, how the paging listener follows a
 * screen's lifecycle, and bookmark sync. Before each test the API base URLs point at that server
 * and a master token is fetched and saved; after each test the Room instance is closed and
 * cleared. allPages plays the part of a scrolling list: it feeds a PagingData flow into an
 * AsyncPagingDataDiffer and reads the last item until paging ends, while waitFor pumps the main
 * looper.
 */
package q

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.core.app.ApplicationProvider
import app.dortevan.android.base.AppDatabase
import app.dortevan.android.entity.PostsEntity
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.AdminInterface
import app.dortevan.android.network.NetworkManager
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.network.RemoteDataSource
import app.dortevan.android.network.Resource
import app.dortevan.android.network.response.GetAllPagesResponseList
import app.dortevan.android.network.response.GetAllPostResponse
import app.dortevan.android.ui.listener.PostPagingListener
import com.obvomex.baselibrary.custompost.AMSPostListValue
import com.obvomex.baselibrary.myapp.AMSAllAppValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import repository.ApiRepository
import repository.LoginRepository
import renlezo.AppColors
import stubs.cms.CmsServer

/** The view models against the local CMS server (sample site: 12 published posts; reader bookmarks p2, p5). */
@RunWith(RobolectricTestRunner::class)
class ShopViewModelTest {
    companion object {
        private lateinit var server: CmsServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // Port 0 lets the server take a free port; url() then gives the address to use.
            server = CmsServer(0).start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var repository: ApiRepository
    private lateinit var master: String

    @Before
    fun pointAtServer() {
        API.BASE_URL = server.url()
        API.ADMIN_BASE_URL = server.url()
        repository = ApiRepository(RemoteDataSource().buildApi(ApiInterface::class.java), null, null)
        // The later calls need this master token; if the request fails, the cast to Success throws
        // here.
        master = runBlocking { (repository.getMasterToken() as Resource.Success).value.access_token }
        APIData.getInstance().saveMasterToken(context, master)
    }

    @After
    fun closeDatabase() {
        AppDatabase.instance?.close()
        // Clearing the singleton makes the next getDatabase build a new instance instead of
        // returning the closed one.
        AppDatabase.instance = null
    }

    private fun viewModel() = ShopViewModel(repository).also { it.context = context }

    private fun signIn(): String = runBlocking {
        val body = hashMapOf<String, Any?>("email_address" to "reader@example.com", "password" to "reader-pass", "login_type" to 0)
        // The result joins token_type and access_token with a space, the same form as the "Bearer
        // nobody" token used later.
        val data = (LoginRepository(RemoteDataSource().buildApi(ApiInterface::class.java)).login(body, master) as Resource.Success).value
        "${data.token_type} ${data.access_token}"
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // After 10 s the test fails with "timed out" instead of hanging.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Paging and callback work posted to Dispatchers.Main only runs when the Robolectric
            // main looper is idled.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Shows [flow] as a list would, scrolling to the end until the pages stop. */
    private fun <T : Any> allPages(flow: Flow<PagingData<T>>): List<T> {
        // Identity comparison is enough here, because only the final item list is read and the
        // diff itself is never used.
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem === newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem === newItem
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.IO)
        var states: CombinedLoadStates? = null
        differ.addLoadStateListener { states = it }
        // collectLatest drops an older PagingData when a newer one arrives, for example after a
        // reload.
        val job = CoroutineScope(Dispatchers.Main).launch { flow.collectLatest { differ.submitData(it) } }
        // Waits for the first page: the refresh has finished and at least one item is present.
        waitFor { states?.refresh is LoadState.NotLoading && differ.itemCount > 0 }
        while (states?.append?.endOfPaginationReached != true) {
            val count = differ.itemCount
            // Reading the last item acts like scrolling to the end: the differ is asked to load
            // the next page.
            differ.getItem(count - 1)
            // The loop ends once a page has arrived or paging reports that nothing is left; a
            // short page ends it.
            waitFor { differ.itemCount > count || states?.append?.endOfPaginationReached == true }
        }
        // Stops collecting so the flow does not keep running into the next test.
        job.cancel()
        // With every page fetched, the snapshot holds the whole list in order.
        return differ.snapshot().items
    }

    @Test
    fun postListPagesUntilAShortPageAndOfflineModeServesItFromTheCache() {
        // Offline mode needs both the server settings to allow it and the user switch to be on.
        val settings = runBlocking { (repository.getSettings(master) as Resource.Success).value } // enable_offline_mode = 1
        APIData.getInstance().settingsData = settings
        AppColors.setOfflineMode(context, true)
        AppColors.updateAppColors(settings, context)
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // online(true) gives the active network the internet capability; online(false) gives it a
        // capability set without it.
        fun online(on: Boolean) = shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            if (on) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // Unlike viewModel(), this repository gets the Room database and a NetworkManager, so
        // fetched pages can be cached and served offline.
        val vm = ShopViewModel(ApiRepository(RemoteDataSource().buildApi(ApiInterface::class.java), AppDatabase.getDatabase(context), NetworkManager(context)))
        vm.context = context
        var total: Int? = null
        vm.pagingListener = object : PostPagingListener {
            override fun onTotalCount(count: Int?) {
                total = count
            }
        }
        // Newest first, with API.POST_LIMIT posts per page starting at 0; the assertion expects
        // ids p1 to p12 in that order.
        vm.setQueryParams(hashMapOf<String?, String?>("sorting" to "desc", "limit" to API.POST_LIMIT.toString(), "skip" to "0"))
        try {
            online(true)
            vm.loadPosts()
            // 10 + 2 posts: the second page is short, so no third is asked for
            val fetched = allPages(vm.posts).map { it.itemId }
            assertEquals((1..12).map { "p$it" }, fetched)
            // The listener receives the server's total count, 12.
            assertEquals(12, total)

            online(false)
            assertTrue(AppColors.offlineMode)
            // With no network and offline mode on, the reload is expected to give the same ids in
            // the same order as the online fetch.
            vm.reloadPosts()
            assertEquals(fetched, allPages(vm.posts).map { it.itemId })
        } finally {
            // Restores connectivity and clears settingsData even when an assertion fails, since
            // later tests share both.
            online(true)
            APIData.getInstance().settingsData = null
        }
    }

    @Test
    fun aDestroyedScreenIsLetGoAndTheListsPagesReachTheScreenShowingThem() {
        class Screen : PostPagingListener, LifecycleOwner {
            /**
             * createUnsafe skips the main-thread check so the test can move the lifecycle
             * directly; the screen starts RESUMED, like a visible one.
             */
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
            var total: Int? = null
            override fun onTotalCount(count: Int?) {
                total = count
            }
        }
        val vm = viewModel()
        vm.setQueryParams(hashMapOf<String?, String?>("limit" to API.POST_LIMIT.toString(), "skip" to "0"))
        val rotated = Screen()
        vm.pagingListener = rotated
        vm.loadPosts()
        // the screen is recreated (a rotation) before the pages come; the new one keeps the list already started
        rotated.lifecycle.currentState = Lifecycle.State.DESTROYED
        // Moving the first screen to DESTROYED is expected to clear the view model's listener, so
        // the dead screen is no longer held.
        assertEquals(null, vm.pagingListener)
        val shown = Screen()
        vm.pagingListener = shown
        // Calling loadPosts a second time is expected to keep the list that was already started;
        // the totals show which screen was told the count.
        vm.loadPosts()
        allPages(vm.posts)
        // The destroyed screen got no count, while the new screen got 12.
        assertEquals(null to 12, rotated.total to shown.total)
    }

    @Test
    fun offlineBookmarkChangesWaitInThePendingMapThenReachTheServer() {
        val vm = viewModel()
        val user = signIn()
        vm.userToken = user
        val dao = AppDatabase.getDatabase(context).commonDao()
        // Seeds the cache with p2 bookmarked and p1 not yet bookmarked.
        runBlocking(Dispatchers.IO) { dao.insertPosts(listOf(PostsEntity(postId = "p1"), PostsEntity(postId = "p2", isBookmarked = 1))) }

        // offline: p1 bookmarked, p2 unbookmarked; the screens keep the change pending and the cache follows
        APIData.getInstance().saveBookmarkList(mapOf("p1" to true, "p2" to false), context)
        // updateLists takes the added ids, then the removed ids; the DAO is then polled until only
        // p1 is bookmarked in the cache.
        vm.updateLists(listOf("p1"), listOf("p2"))
        waitFor { runBlocking(Dispatchers.IO) { dao.getBookmarkPosts()?.map { it.postId } } == listOf("p1") }
        // A separately built BookmarkViewModel sees the same pending map after refresh().
        val shared = BookmarkViewModel(context as android.app.Application)
        shared.refresh()
        assertEquals(mapOf("p1" to true, "p2" to false), shared.bookmarkMap)

        // back online: the pending changes are sent as the start does, and leave the pending map
        val pending = APIData.getInstance().getBookmarkList(context)
        var added: Boolean? = null
        var removed: Boolean? = null
        // Both calls report through their callbacks; waitFor pumps the main looper until each has
        // answered.
        vm.addBookmarks(user, master, mapOf("post_ids" to listOf("p1"))) { added = it }
        vm.removeBookmarks(user, master, mapOf("post_ids" to listOf("p2"))) { removed = it }
        waitFor { added != null && removed != null }
        assertEquals(true to true, added to removed)
        // Calling setBookmarkList with the sent ids and the pending map is expected to drop those
        // ids, which leaves the stored map empty.
        APIData.getInstance().setBookmarkList(arrayListOf("p1", "p2"), pending)
        assertEquals(emptyMap<String, Boolean>(), APIData.getInstance().getBookmarkList(context))

        val bookmarks = runBlocking { repository.getAllPosts(user, master, "bookmarks", hashMapOf("limit" to "10"), null) }
        val ids = ((bookmarks as Resource.Success).value as GetAllPostResponse).listposts!!.map(GetAllPagesResponseList::id)
        // The reader started with p2 and p5 on the server; adding p1 and removing p2 leaves p1 and
        // p5.
        assertEquals(setOf("p1", "p5"), ids.toSet())

        // a refused user token is no success
        var refused: Boolean? = null
        // The server refuses this token, and the callback is expected to receive false rather than
        // never being called.
        vm.addBookmarks("Bearer nobody", master, mapOf("post_ids" to listOf("p3"))) { refused = it }
        waitFor { refused != null }
        assertEquals(false, refused)
    }

    @Test
    fun adminAppsArePaged() {
        // The admin endpoints get a fixed token before the view model is built.
        API.AMSAdminToken = "admin-demo-token"
        val vm = AdminViewModel(AdminInterface.getApiService())
        val apps: List<AMSAllAppValue> = allPages(vm.pagingFlow)
        assertEquals(listOf("dortevan-app", "dortevan-travel"), apps.map { it.client_id })
        // Besides the paged items, the view model keeps the response, whose total is 2.
        assertEquals(2, vm.appsResponse.value?.total)
    }
}
