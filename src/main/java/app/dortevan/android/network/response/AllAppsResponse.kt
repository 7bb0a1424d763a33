/*
 * Pairs an app list, empty by default, with a total count; every app field is a nullable string.
 */
package app.dortevan.android.network.response

/** One page of the admin's apps. */
data class AllAppsResponse(
    val apps: List<AppItem> = ArrayList(),
    val total: Int = 0
)

data class AppItem(
    val app_name: String? = null,
    val app_icon: String? = null,
    val client_id: String? = null,
    val client_secret: String? = null
)
