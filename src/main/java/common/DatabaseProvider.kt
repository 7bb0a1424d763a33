/*
 * Creates the Room AppDatabase once and keeps it in AppDatabase.instance, checking before and
 * after taking a lock so that later calls return the stored database.
 */
package common

import android.content.Context

import androidx.room.Room

import app.dortevan.android.base.AppDatabase

class DatabaseProvider {
    fun getDatabase(context: Context): AppDatabase {
        var instanceTemp = AppDatabase.instance
        if (instanceTemp == null) {
            synchronized(this) {
                // Re-read under the lock, so a caller that waited reuses a database built
                // meanwhile rather than building a second one.
                instanceTemp = AppDatabase.instance
                if (instanceTemp == null) {
                    instanceTemp = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java, "local-database"
                        )
                            .fallbackToDestructiveMigration().build()
                    AppDatabase.instance = instanceTemp
                }
            }
        }
        return instanceTemp!!
    }
}
