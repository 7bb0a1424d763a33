/*
 * Declares the Room database of eight entity tables at schema version 1, with no schema export.
 * Callers reach it through getDatabase, which hands the context to the one DatabaseProvider held
 * by the companion, and run queries through commonDao.
 */
package app.dortevan.android.base

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.SQLiteConnection
import app.dortevan.android.base.utils.CommonTypeConverter
import app.dortevan.android.dao.CommonDao
import app.dortevan.android.entity.AttributesEntity
import app.dortevan.android.entity.BookmarkEntity
import app.dortevan.android.entity.CategoryEntity
import app.dortevan.android.entity.PageDetailsEntity
import app.dortevan.android.entity.PagesEntity
import app.dortevan.android.entity.PostDetailsEntity
import app.dortevan.android.entity.PostsEntity
import app.dortevan.android.entity.TagsEntity
import common.DatabaseProvider

/** The offline cache ("local-database"): posts, pages, their details, categories, tags, filter attributes and bookmarks. */
@Database(
    entities = [PagesEntity::class, PageDetailsEntity::class, CategoryEntity::class, TagsEntity::class, PostsEntity::class,
        AttributesEntity::class, PostDetailsEntity::class, BookmarkEntity::class],
    version = 1,
    exportSchema = false
)
/**
 * Room applies CommonTypeConverter's conversions to the fields of every entity and DAO in this
 * database.
 */
@TypeConverters(CommonTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Abstract because Room supplies the DAO's implementation.
     */
    abstract fun commonDao(): CommonDao

    /** Lets the open delegate (`common.AppDatabaseOpenDelegate`) start Room's table observer on open. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    companion object {
        // A write to instance from one thread is seen by reads on any other.
        @Volatile
        var instance: AppDatabase? = null

        // One provider per process, since the companion object is created once.
        private val provider = DatabaseProvider()

        // Hands the context on to the provider, which returns the database.
        fun getDatabase(context: Context): AppDatabase = provider.getDatabase(context)
    }
}
