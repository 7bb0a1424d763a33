/*
 * Holds the message text from a reply, which defaults to an empty string.
 */
package app.dortevan.android.network.models.login

data class ForgotPasswordData(
    val message: String = ""
)
