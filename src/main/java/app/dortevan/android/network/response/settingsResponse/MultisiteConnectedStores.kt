package app.dortevan.android.network.response.settingsResponse

/** A store of a multisite app: its credentials and when it is offered. */
data class MultisiteConnectedStores(
    val is_parent: Int? = null,
    val showOnFirstLaunch: Int? = null,
    val showOnEveryLaunch: Int? = null,
    val client_id: String? = null,
    val secret: String? = null,
    val app_name: String? = null
)
