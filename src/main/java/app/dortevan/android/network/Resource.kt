/*
 * Models a server call's outcome: either the parsed value, or a failure with a network-error flag,
 * optional code, error body and message.
 */
package app.dortevan.android.network

import app.dortevan.android.network.response.ErrorBody

/** Result of a server call. */
sealed class Resource<out T> {
    data class Success<out T>(val value: T) : Resource<T>()
    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorBody: ErrorBody?,
        val errorMessage: String = ""
    ) : Resource<Nothing>()
}
