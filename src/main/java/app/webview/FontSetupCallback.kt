package app.webview

/** Called when the settings' fonts are ready (downloaded and loaded, or none to fetch). */
typealias FontSetupCallback = () -> Unit
