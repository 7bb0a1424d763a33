/*
 * Holds a feature's status and optional data listing connected stores. Every level may be null.
 */
package app.dortevan.android.network.response.settingsResponse

data class MultisiteSupportFeature(
    val status: Int? = null,
    val data: MultisiteData? = null
)

data class MultisiteData(
    val multisite_connected_stores: List<MultisiteConnectedStores>? = null
)
