package renlezo

import android.content.Context
import app.dortevan.android.base.AppDatabase

/** After a switch of credentials (another app), the offline cache of the previous app is emptied. */
suspend fun clearOfflineCache(context: Context) {
    // Empties every table of the database; Room does not allow this call on the main thread.
    AppDatabase.getDatabase(context).clearAllTables()
}
