/*
 * Empties every table of the app database, reached through the launch screen fragment's context.
 */
package app.webview

import app.dortevan.android.base.AppDatabase

class ClearAllTablesCoroutine(private val homeFragment: LaunchScreenFragment) {
    fun clearAllTables() {
        val db = AppDatabase.getDatabase(homeFragment.requireContext())
        db.clearAllTables()
    }
}
