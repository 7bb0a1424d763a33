/*
 * Holds an author's ids, name and profile image, all nullable strings.
 */
package app.dortevan.android.network.response

data class AuthorData(
    val id: String? = null,
    val userId: String? = null,
    val name: String? = null,
    val profileImage: String? = null
)
