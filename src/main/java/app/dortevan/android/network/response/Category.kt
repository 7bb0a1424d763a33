package app.dortevan.android.network.response

/** A post's category as kept in the local database. */
data class Category(
    val id: String? = null,
    val name: String? = null
)
