/*
 * Holds an error reply's message, empty by default, and an optional list of per-error messages.
 */
package app.dortevan.android.network.response

data class ErrorBody(
    val message: String = "",
    val errors: List<ErrorMessage>? = null
)

data class ErrorMessage(
    val message: String? = null
)
