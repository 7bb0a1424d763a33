/*
 * Holds a token type and an access token, each null unless given.
 */
package app.dortevan.android.network.models.login

data class LoginData(
    val token_type: String? = null,
    val access_token: String? = null
)
