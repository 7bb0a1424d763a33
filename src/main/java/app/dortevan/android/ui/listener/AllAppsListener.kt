package app.dortevan.android.ui.listener

/** The "all apps" screen's list: shown as a list or a grid of the developer's apps, or an error. */
interface AllAppsListener {
    fun setupListView()

    fun setupGridView()

    fun showError(msg: String)
}
