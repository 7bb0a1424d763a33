/*
 * Wraps a nullable tag list whose entries may also be null.
 */
package app.dortevan.android.network.response

data class TagsResponse(
    val tagsList: List<Tags?>? = null
)
