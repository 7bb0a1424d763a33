/*
 * Room's open delegate written out by hand, with the one TABLES map driving create, drop and
 * validation, so a column changed there changes all three. createAllTables builds each CREATE
 * TABLE from the "name TYPE [NOT NULL]" strings, with the first column as primary key. It then
 * stores the identity hash in room_master_table, which Room compares with the hash given to the
 * constructor. onOpen starts the invalidation tracker. onValidateSchema compares each expected
 * table with the one read from the connection and stops at the first difference.
 */
package common

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.dortevan.android.base.AppDatabase_Impl

/** Room's open delegate of [AppDatabase_Impl]: creates, drops and checks the tables that `CommonDao_Impl` reads and writes. */
class AppDatabaseOpenDelegate(private val database: AppDatabase_Impl) :
    RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        for ((table, columns) in TABLES) {
            // Each spec is split at its first space. For example, "level INTEGER NOT NULL" becomes
            // `level` INTEGER NOT NULL.
            val definitions = columns.joinToString(", ") { "`${it.substringBefore(' ')}` ${it.substringAfter(' ')}" }
            // The key is the first spec's name, for example page_id for pages. IF NOT EXISTS makes
            // the statement do nothing on a table that is already there.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `$table` ($definitions, PRIMARY KEY(`${columns[0].substringBefore(' ')}`))")
        }
        // Room's own bookkeeping table, which holds the single row that records the schema's
        // identity hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row with id 42, so running this again overwrites the
        // hash instead of adding a row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only the tables in TABLES are dropped; room_master_table stays.
        for (table in TABLES.keys) {
            connection.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // Hands the connection to the generated database so its invalidation tracker can start
        // watching the tables.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Room's helper removes FTS sync triggers before any migration runs.
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        for ((table, columns) in TABLES) {
            // Each expected column comes from the same spec. The type is the second word, notNull
            // holds when the spec ends with NOT NULL, the first column has primary key position 1
            // and the others 0, and there is no default. For example, "published_immediate
            // INTEGER" gives a nullable INTEGER.
            val expectedColumns = columns.withIndex().associate { (index, column) ->
                val name = column.substringBefore(' ')
                name to TableInfo.Column(name, column.substringAfter(' ').substringBefore(' '), column.endsWith("NOT NULL"),
                    if (index == 0) 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
            }
            // The expected table lists no foreign keys and no indices.
            val expected = TableInfo(table, expectedColumns, emptySet(), emptySet())
            val found = TableInfo.read(connection, table)
            if (expected != found) {
                // The message shows both forms of the first table that differs.
                return ValidationResult(false, "$table.\n Expected:\n$expected\n Found:\n$found")
            }
        }
        return ValidationResult(true, null)
    }

    companion object {
        /**
         * The same value is passed as both hashes to RoomOpenDelegate and is written by
         * createAllTables.
         */
        private const val IDENTITY_HASH = "6b1d0f3e2c8a4f5b9d7e1a3c5b7d9f20"

        /**
         * Shared by posts, post_details and bookmarks. Posts and bookmarks add is_bookmarked at
         * the end.
         */
        private val POST_COLUMNS = listOf(
            "post_id TEXT", "title TEXT", "status TEXT", "level INTEGER NOT NULL", "app_id INTEGER NOT NULL",
            "user_id INTEGER NOT NULL", "client_id INTEGER NOT NULL", "type TEXT", "slug TEXT", "description TEXT",
            "source_file TEXT", "excerpt TEXT", "updated_at TEXT", "created_at TEXT", "author_user_id INTEGER NOT NULL",
            "author_name TEXT", "author_profile_image TEXT", "content TEXT", "override_post_master_settings INTEGER NOT NULL",
            "show_categories INTEGER NOT NULL", "show_tags INTEGER NOT NULL", "show_author INTEGER NOT NULL",
            "show_publish_date INTEGER NOT NULL", "show_related_posts INTEGER NOT NULL", "related_to TEXT", "deleted_at TEXT",
            "featured_media TEXT", "comment_status TEXT", "parent_id TEXT", "monetization TEXT", "categories TEXT",
            "is_featured INTEGER NOT NULL", "published_immediate INTEGER", "published_at TEXT", "tags TEXT", "attributes TEXT",
            "attributes_data TEXT"
        )

        /**
         * The common start of pages and page_details, each of which appends its own tail of
         * columns.
         */
        private val PAGE_COLUMNS = listOf(
            "page_id TEXT", "title TEXT", "status TEXT", "parent_id TEXT", "level INTEGER NOT NULL", "app_id INTEGER NOT NULL",
            "user_id INTEGER NOT NULL", "client_id INTEGER NOT NULL", "type TEXT", "slug TEXT", "description TEXT",
            "source_file TEXT", "excerpt TEXT", "updated_at TEXT", "created_at TEXT", "author_user_id INTEGER NOT NULL"
        )

        /** Table -> its columns ("name TYPE [NOT NULL]"), the primary key first. */
        private val TABLES: Map<String, List<String>> = linkedMapOf(
            "pages" to PAGE_COLUMNS + listOf("author_data TEXT", "content TEXT", "is_featured INTEGER NOT NULL"),
            "page_details" to PAGE_COLUMNS +
                listOf("author_name TEXT", "author_profile_image TEXT", "content TEXT", "is_featured INTEGER NOT NULL"),
            "categories" to listOf(
                "id TEXT", "count INTEGER NOT NULL", "app_id INTEGER NOT NULL", "user_id INTEGER NOT NULL",
                "client_id INTEGER NOT NULL", "content TEXT", "name TEXT", "slug TEXT", "taxonomy TEXT", "parent TEXT",
                "image TEXT", "source_file TEXT", "level INTEGER NOT NULL", "deleted_at TEXT", "updated_at TEXT", "created_at TEXT"
            ),
            "tags" to listOf(
                "tag_id TEXT", "count INTEGER NOT NULL", "app_id INTEGER NOT NULL", "user_id INTEGER NOT NULL",
                "client_id INTEGER NOT NULL", "description TEXT", "name TEXT", "slug TEXT", "taxonomy TEXT", "deleted_at TEXT",
                "updated_at TEXT", "created_at TEXT"
            ),
            "posts" to POST_COLUMNS + "is_bookmarked INTEGER",
            "attributes" to listOf("id TEXT", "label TEXT", "icon_name TEXT", "values TEXT"),
            "post_details" to POST_COLUMNS,
            "bookmarks" to POST_COLUMNS + "is_bookmarked INTEGER"
        )
    }
}
