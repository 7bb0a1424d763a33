/*
 * Deletes every table in the app's local database, reaching it through the settings fragment's
 * context.
 */
package app.webview

import app.dortevan.android.base.AppDatabase

class ClearDatabaseCoroutine(val fragment: SettingsFragment) {
    suspend operator fun invoke() {
        val database = AppDatabase.getDatabase(fragment.requireContext())
        database.clearAllTables()
    }
}
