package apicall

import app.dortevan.android.network.Resource
import common.SafeApiCall

/** Base of the repositories: runs a server call and turns its outcome into a [Resource]. */
abstract class ApiCallRunner {
    suspend fun <T : Any> safeApiCall(apiCall: suspend () -> T): Resource<T> = SafeApiCall(apiCall)
}
