package app.dortevan.android.network.response

/** A filter attribute of the post list ("category", "post_tag" or a custom attribute). */
data class Attributes(
    val id: String? = null,
    val label: String? = null,
    val icon_name: String? = null,
    val values: ArrayList<Values> = ArrayList()
)
