/*
 * Loads numbered pages of tags for the Paging library, requesting TAG_LIMIT tags per page with a
 * skip offset derived from the page key and mapping each tag to an AMSPageListValue holding its
 * name and id. A missing connection fails the load before any request unless offline use is
 * allowed, and network failures on the first page trigger the listener's timeout callback.
 */
package adapters

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.Resource
import app.dortevan.android.network.response.TagsResponse
import app.dortevan.android.ui.listener.PostPagingListener
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import repository.ApiRepository
import renlezo.AppColors
import renlezo.AppLogger

class TagsPagingSource(
    private val repository: ApiRepository,
    private val queryMap: HashMap<String, String>,
    pagingListener: PostPagingListener,
    private val context: Context
) : PagingSource<Int, AMSPageListValue>() {

    private val pagingListener: PostPagingListener = pagingListener

    /**
     * Refresh always restarts at page 1, so the list reloads from the top.
     */
    override fun getRefreshKey(state: PagingState<Int, AMSPageListValue>): Int? {
        AppLogger.log("In refresh Listener")
        return 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AMSPageListValue> {
        try {
            val currentLoadingPageKey = params.key ?: 1
            val token = APIData.getInstance()!!.tokenMaster
            // Offset and page size go into the caller's queryMap in place, e.g. with a limit of 20
            // page 2 sends skip 20 and limit 20.
            val skip = API.TAG_LIMIT * (currentLoadingPageKey - 1)
            queryMap["skip"] = skip.toString()
            queryMap["limit"] = API.TAG_LIMIT.toString()
            val prevKey = if (currentLoadingPageKey == 1) null else currentLoadingPageKey - 1

            // Without a network connection the load fails at once unless AppColors.allowOffline
            // permits trying anyway.
            if (!AppLogger.isNetworkAvailable(context) && !AppColors.allowOffline) {
                return LoadResult.Error(Exception("Please try again later"))
            }

            // A null tokenMaster throws at token!! and is returned as LoadResult.Error by the
            // catch.
            val result = repository.getTags(
                token!!,
                queryMap
            )
            var getTagsResponse: TagsResponse
            when(result) {
                is Resource.Failure -> {
                    // network failure
                    if (result.isNetworkError) {
                        //network error
                        if (currentLoadingPageKey == 1) {
                            this.pagingListener.showTimeOut()
                        }
                    }
                    // Every failure, non-network ones included, ends the load as an error; only
                    // first-page network errors also call showTimeOut.
                    return LoadResult.Error(Exception("Please try again later"))
                }
                is Resource.Success -> {
                    // success
                    val gson = Gson()
                    // The success value is round-tripped through JSON to become a TagsResponse.
                    val jsonString = gson.toJson(result.value)
                    val type = object : TypeToken<TagsResponse>() {}.type
                    getTagsResponse = gson.fromJson(jsonString, type)
                    val newList = ArrayList<AMSPageListValue>()
                    var amsPageListValue: AMSPageListValue? = null

                    getTagsResponse?.let {
                        if (it.tagsList != null) {
                            for(tDataRow in it.tagsList) {

                                amsPageListValue = AMSPageListValue()
                                // Null rows in tagsList are skipped, so a page may hold fewer
                                // items than the response.
                                if (tDataRow != null) {
                                    amsPageListValue?.itemTitle = tDataRow.name
                                    amsPageListValue?.itemId = tDataRow.id
                                    amsPageListValue?.let {
                                        newList.add(it)
                                    }
                                }
                            }
                        }
                    }
                    // No further page is requested when tagsList is null, empty or shorter than
                    // TAG_LIMIT; with a limit of 20, 20 tags give the next key and 19 give null.
                    val nextKey = if (getTagsResponse?.tagsList?.isEmpty() != false
                        || getTagsResponse?.tagsList?.size ?: 0 < API.TAG_LIMIT) {
                        null
                    } else {
                        currentLoadingPageKey + 1
                    }
                    val tagsNewList = ArrayList<AMSPageListValue>()
                    tagsNewList.addAll(newList)
                    return LoadResult.Page(
                        data = tagsNewList,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }
            }
        } catch (exception: Exception) {
            // Any exception thrown above becomes a load error instead of escaping the Paging
            // library's loader.
            return LoadResult.Error(exception)
        }
    }
}
