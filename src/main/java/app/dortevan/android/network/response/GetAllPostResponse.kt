/*
 * Holds a post list, an attribute list that defaults to empty, and a post count.
 */
package app.dortevan.android.network.response

data class GetAllPostResponse(
    val listposts: List<GetAllPagesResponseList>? = null,
    val attributes: List<Attributes> = ArrayList(),
    val postCount: Int? = null
)
