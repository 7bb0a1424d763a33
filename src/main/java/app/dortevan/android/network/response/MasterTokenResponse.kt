/*
 * Carries one non-null access token string, defaulting to empty.
 */
package app.dortevan.android.network.response

data class MasterTokenResponse(
    val access_token: String = ""
)
