package app.dortevan.android.network.response

/** A post's tag as kept in the local database. */
data class Tag(
    val id: String? = null,
    val name: String? = null
)
