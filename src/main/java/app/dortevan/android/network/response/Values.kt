package app.dortevan.android.network.response

/** One value of a filter attribute. */
data class Values(
    var id: String? = null,
    var name: String? = null
)
