/*
 * Holds a featured media item's type and source file, both nullable.
 */
package app.dortevan.android.network.response

data class FeaturedMedia(
    val type: String? = null,
    val sourceFile: String? = null
)
