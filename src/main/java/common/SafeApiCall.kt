/*
 * Runs a suspending network call and turns its outcome into a Resource, so callers branch on
 * Success or Failure instead of catching exceptions. HTTP errors have their error body parsed with
 * Gson into ErrorBody, and the HTTP code and body are returned with a message when one can be
 * read. A socket timeout is the only shown case whose Failure carries true as its first argument.
 * Every other Throwable becomes an empty Failure, apart from cancellation.
 */
package common

import app.dortevan.android.network.Resource
import app.dortevan.android.network.response.ErrorBody
import com.google.gson.Gson
import io.sentry.android.core.SentryLogcatAdapter
import java.net.SocketTimeoutException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

suspend fun <T : Any> SafeApiCall(apiCall: suspend () -> T): Resource<T> {
    return try {
        Resource.Success(apiCall.invoke())
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        when (throwable) {
            is HttpException -> {

                try {
                    val body = Gson().fromJson(
                        throwable.response()?.errorBody()?.charStream(),
                        ErrorBody::class.java
                    )
                    try {
                        // Message choice: the first entry in errors if it is non-empty, else the
                        // top-level message if non-empty, else no message at all.
                        val msg: String? = body.errors?.get(0)?.message
                        if (msg == null || msg.isEmpty()) {
                            if (body.message.length > 0)
                                return Resource.Failure(false, throwable.code(), body, body.message)

                            return Resource.Failure(false, throwable.code(), body)
                        } else {
                            return Resource.Failure(
                                false, throwable.code(), body,
                                body.errors?.get(0)?.message ?: ""
                            )
                        }
                    } catch (e: Exception) {

                        // Any exception while reading the message fields still returns the code
                        // and the parsed body, just without a message.
                        return Resource.Failure(false, throwable.code(), body)
                    }
                } catch (ee: Exception) {
                    SentryLogcatAdapter.e("----->", "" + throwable.toString())
                    // Reached when the error body cannot be read or parsed; the HTTP code is then
                    // dropped as well.
                    Resource.Failure(false, null, null)
                }

            }
            is SocketTimeoutException -> {
                return Resource.Failure(true, null, null)
            }
            // a cancelled caller stops: the cancellation is no failure of the call
            is CancellationException -> throw throwable
            else -> {
                SentryLogcatAdapter.e("------->", "" + throwable.toString())
                Resource.Failure(false, null, null)
            }
        }
    }
}
