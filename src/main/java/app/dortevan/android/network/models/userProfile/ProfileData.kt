/*
 * Wraps an optional user whose name, email and register-type fields are all nullable.
 */
package app.dortevan.android.network.models.userProfile

data class ProfileData(
    val user: User? = null
)

data class User(
    val firstName: String? = null,
    val lastName: String? = null,
    val email_address: String? = null,
    val registerType: Int? = null
)
