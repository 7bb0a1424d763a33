package app.dortevan.android.network.response

/** A tag as listed on a post and in the tag list. */
data class Tags(
    val id: String? = null,
    val name: String? = null
)
