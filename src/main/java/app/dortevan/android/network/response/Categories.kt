package app.dortevan.android.network.response

/** A category as listed on a post. */
data class Categories(
    val id: String? = null,
    val name: String? = null
)
