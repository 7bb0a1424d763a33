/*
 * Keeps one process-wide Room database for cached translations, built lazily on first use with
 * double-checked locking. The @Volatile field lets other threads see the built instance, and the
 * second null check inside synchronized stops two threads from each building one.
 */
package com.obvomex.baselibrary.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/** The translation cache ("language-database"): texts and their translations per language. */
@Database(entities = [OriginalTextEntity::class, TranslationEntity::class], version = 1, exportSchema = false)
abstract class LanguageDatabase : RoomDatabase() {

    abstract fun getTranslationDao(): TranslationDao

    companion object {
        @Volatile
        private var instance: LanguageDatabase? = null

        fun getDatabase(context: Context): LanguageDatabase =
            instance ?: synchronized(this) {
                // applicationContext keeps the singleton from holding an Activity. If the schema
                // version changes without a migration, the destructive fallback drops the tables
                // instead of failing.
                instance ?: Room.databaseBuilder(context.applicationContext, LanguageDatabase::class.java, "language-database")
                    .fallbackToDestructiveMigration(true)
                    .build()
                    .also { instance = it }
            }
    }
}
