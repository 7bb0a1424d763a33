/*
 * Holds one ad unit id and its position as nullable strings.
 */
package app.dortevan.android.network.response.settingsResponse

data class WebViewAds(
    val ad_unit_id: String? = null,
    val ad_position: String? = null
)
