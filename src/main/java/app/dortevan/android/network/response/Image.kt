/*
 * Wraps one nullable source file string, shared by gallery, image and video parts.
 */
package app.dortevan.android.network.response

data class Image(
    val sourceFile: String? = null
)
