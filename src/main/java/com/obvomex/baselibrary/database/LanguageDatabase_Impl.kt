/*
 * Opens the SQLite store of translations through Room: one table holds source texts with their
 * language, the other holds translated texts per source id and language code. The open delegate
 * creates both tables and records the schema hash. On every open it checks that the tables on disk
 * match the expected columns and keys. An invalidation tracker watches both tables, and a single
 * TranslationDao is built on first request and then reused.
 */
package com.obvomex.baselibrary.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/** Hand-kept copy of what Room 2.7's compiler generates (no kapt/ksp in this build). */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class LanguageDatabase_Impl : LanguageDatabase() {
    /**
     * lazy builds one DAO for this database on first access, and later calls reuse it.
     */
    private val _translationDao: Lazy<TranslationDao> = lazy { TranslationDao_Impl(this) }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        // Schema version 1. The same hash is given as both the identity and the legacy hash, and
        // Room compares it with the one stored in room_master_table when the file is opened.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "6ba850f250f4f5ffa6ffc9940cc16f70", "6ba850f250f4f5ffa6ffc9940cc16f70") {
            public override fun createAllTables(connection: SQLiteConnection) {
                // SQLite assigns the ids, and every text must carry its source language.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `original_texts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originalText` TEXT NOT NULL, `originalLang` TEXT NOT NULL)")
                // Composite key: there is at most one translation per source id and language code.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `translations` (`originalTextId` INTEGER NOT NULL, `translatedText` TEXT NOT NULL, `languageCode` TEXT NOT NULL, PRIMARY KEY(`originalTextId`, `languageCode`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // One fixed row holds the hash, and it is replaced rather than duplicated.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ba850f250f4f5ffa6ffc9940cc16f70')")
            }

            // Drops only the two data tables; room_master_table stays.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `original_texts`")
                connection.execSQL("DROP TABLE IF EXISTS `translations`")
            }

            public override fun onCreate(connection: SQLiteConnection) {}

            public override fun onOpen(connection: SQLiteConnection) {
                // Runs on each open so the invalidation tracker can follow writes on this
                // connection.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                // Clears any FTS sync triggers before migrating; neither table here is FTS.
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {}

            // Builds the expected shape of each table and compares it with what is read from the
            // file. The first table that doesn't match returns false, with both shapes in the
            // message.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsOriginalTexts: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The arguments are name, type, not-null, position in the primary key (0 means not
                // part of it), default value and origin.
                _columnsOriginalTexts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOriginalTexts.put("originalText", TableInfo.Column("originalText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOriginalTexts.put("originalLang", TableInfo.Column("originalLang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _infoOriginalTexts: TableInfo = TableInfo("original_texts", _columnsOriginalTexts, mutableSetOf(), mutableSetOf())
                val _existingOriginalTexts: TableInfo = read(connection, "original_texts")
                if (!_infoOriginalTexts.equals(_existingOriginalTexts)) {
                    return RoomOpenDelegate.ValidationResult(false, "original_texts(com.obvomex.baselibrary.database.OriginalTextEntity).\n Expected:\n" + _infoOriginalTexts + "\n Found:\n" + _existingOriginalTexts)
                }
                val _columnsTranslations: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTranslations.put("originalTextId", TableInfo.Column("originalTextId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTranslations.put("translatedText", TableInfo.Column("translatedText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Position 2, after originalTextId's 1, matches the order of PRIMARY
                // KEY(originalTextId, languageCode).
                _columnsTranslations.put("languageCode", TableInfo.Column("languageCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                // The foreign-key and index sets are empty because the tables declare neither.
                val _infoTranslations: TableInfo = TableInfo("translations", _columnsTranslations, mutableSetOf(), mutableSetOf())
                val _existingTranslations: TableInfo = read(connection, "translations")
                if (!_infoTranslations.equals(_existingTranslations)) {
                    return RoomOpenDelegate.ValidationResult(false, "translations(com.obvomex.baselibrary.database.TranslationEntity).\n Expected:\n" + _infoTranslations + "\n Found:\n" + _existingTranslations)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // No FTS shadow tables or views exist, so both maps stay empty; the two tables named are
        // the ones observers can watch.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "original_texts", "translations")
    }

    public override fun clearAllTables() {
        // false stands for no foreign keys; the call deletes the rows of both tables.
        super.performClear(false, "original_texts", "translations")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // The DAO reports its own converter needs.
        _typeConvertersMap.put(TranslationDao::class, TranslationDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // There are no auto migrations, so this set and the list below stay empty.
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Returns the same instance on every call.
     */
    public override fun getTranslationDao(): TranslationDao = _translationDao.value
}
