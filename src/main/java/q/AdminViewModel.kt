/*
 * Pages the admin's app list from getApps and restarts the paging whenever searchText changes.
 * Setting searchText updates the state flow, and flatMapLatest replaces the old Pager with a new
 * one whose AppsPagingSource holds that text. cachedIn keeps loaded pages in viewModelScope. Each
 * loaded response is also posted to appsResponse. Both listing and logout send the admin
 * authorization header, whose type falls back to "Bearer" when empty.
 */
package q

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.dortevan.android.network.API
import app.dortevan.android.network.AdminInterface
import app.dortevan.android.network.Resource
import app.dortevan.android.network.response.AllAppsResponse
import com.obvomex.baselibrary.myapp.AMSAllAppValue
import common.SafeApiCall
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

/** The admin's apps (demo "all apps" screen), paged and searched by [searchText]; the admin logout. */
@OptIn(ExperimentalCoroutinesApi::class)
class AdminViewModel(val adminInterface: AdminInterface) : ViewModel() {

    /** The all-apps screen. */
    var fragment: Fragment? = null

    /**
     * Starts empty, so the first pager loads unfiltered; a state flow ignores an equal value, so
     * setting the same text twice does not reload.
     */
    private val search = MutableStateFlow("")

    var searchText: String
        get() = search.value
        set(value) {
            search.value = value
        }

    /** Each loaded page of apps. */
    val appsResponse: LiveData<AllAppsResponse> = MutableLiveData()

    /**
     * flatMapLatest cancels the collection of the previous search's pager as soon as the text
     * changes.
     */
    val pagingFlow: Flow<PagingData<AMSAllAppValue>> = search.flatMapLatest { text ->
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { AppsPagingSource(this, text) }.flow
    }.cachedIn(viewModelScope)

    /** "<type> <token>" of the admin. */
    fun adminAuthorization(): String = "${API.AMSAdminTokenType.ifEmpty { "Bearer" }} ${API.AMSAdminToken}"

    /** Signs the admin out. */
    suspend fun logout(): Resource<*> = SafeApiCall { adminInterface.logout(adminAuthorization()) }

    internal class AppsPagingSource(private val viewModel: AdminViewModel, private val search: String) :
        PagingSource<Int, AMSAllAppValue>() {

        /**
         * With no refresh key, a refresh or invalidation starts again from page 0.
         */
        override fun getRefreshKey(state: PagingState<Int, AMSAllAppValue>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AMSAllAppValue> {
            // The first load has no key, so it asks for page 0.
            val page = params.key ?: 0
            val result = SafeApiCall {
                // The offset is in items: page 2 gives limit 20, offset 40.
                viewModel.adminInterface.getApps(viewModel.adminAuthorization(), search, PAGE_SIZE, page * PAGE_SIZE)
            }
            if (result !is Resource.Success) {
                // Any result that is not a Success is cast to Failure; an empty message gets the
                // fallback text.
                return LoadResult.Error(Exception((result as Resource.Failure).errorMessage.ifEmpty { "Please try again later" }))
            }
            (viewModel.appsResponse as MutableLiveData).postValue(result.value)
            val apps = result.value.apps.map { app ->
                AMSAllAppValue().apply {
                    client_id = app.client_id
                    client_secret = app.client_secret
                    app_name = app.app_name
                    app_icon = app.app_icon
                }
            }
            // A short page ends the list: 13 apps give no next key, while a full page of 20 asks
            // for one more, possibly empty.
            return LoadResult.Page(
                data = apps,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (apps.size < PAGE_SIZE) null else page + 1
            )
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
