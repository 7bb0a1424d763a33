package app.dortevan.android.network.response

/** Answer of the calls that only succeed or fail (bookmarks, logout, delete account). */
data class StatusResponse(
    val status: Boolean = false,
    val message: String? = null
)
