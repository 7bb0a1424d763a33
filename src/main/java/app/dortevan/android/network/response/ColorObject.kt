package app.dortevan.android.network.response

/** A colour setting: `app_data` is the app's colour (a CSS colour or gradient string). */
data class ColorObject(
    val app_data: String? = null
)
