/*
 * Holds one status flag from a reply, false unless given.
 */
package app.dortevan.android.network.models.login

data class VerifyUserData(
    val status: Boolean = false
)
