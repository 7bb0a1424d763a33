/*
 * Two nullable string fields, both null unless the response supplies them.
 */
package app.dortevan.android.network.response

data class InitApiResponse(
    val _id: String? = null,
    val init_updated_at: String? = null
)
