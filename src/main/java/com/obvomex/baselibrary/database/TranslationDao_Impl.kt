/*
 * Implements the translation DAO over Room's SQLite connection API, running each statement through
 * performSuspending on the shared database: reads use a read-only connection and writes run inside
 * a transaction. Inserts go through two insert adapters built once in init; each holds its SQL and
 * binds an entity's fields to the placeholders in column order. The two queries prepare, bind,
 * step once, map at most one row and close the statement afterwards.
 */
package com.obvomex.baselibrary.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/** Hand-kept copy of what Room 2.7's compiler generates (no kapt/ksp in this build). */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
public class TranslationDao_Impl(__db: RoomDatabase) : TranslationDao {
    /**
     * All statements run against this database. The two adapters below are created once and reused
     * for every insert.
     */
    private val __db: RoomDatabase
    private val __insertAdapterOfOriginalTextEntity: EntityInsertAdapter<OriginalTextEntity>
    private val __insertAdapterOfTranslationEntity: EntityInsertAdapter<TranslationEntity>

    init {
        this.__db = __db
        // nullif turns an id of 0 into NULL, so an entity built with id 0 gets its id from SQLite,
        // while any other id is inserted as given. OR ABORT makes a clash on a key fail the insert
        // with an exception.
        this.__insertAdapterOfOriginalTextEntity = object : EntityInsertAdapter<OriginalTextEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `original_texts` (`id`,`originalText`,`originalLang`) VALUES (nullif(?, 0),?,?)"

            // Bind indexes are 1-based and follow the column list of the query: id, text,
            // language.
            protected override fun bind(statement: SQLiteStatement, entity: OriginalTextEntity) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.originalText)
                statement.bindText(3, entity.originalLang)
            }
        }
        // With OR REPLACE, a row that clashes on a unique or primary key is deleted first. Storing
        // again for the same key therefore leaves one row holding the newer text.
        this.__insertAdapterOfTranslationEntity = object : EntityInsertAdapter<TranslationEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `translations` (`originalTextId`,`translatedText`,`languageCode`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: TranslationEntity) {
                statement.bindLong(1, entity.originalTextId)
                statement.bindText(2, entity.translatedText)
                statement.bindText(3, entity.languageCode)
            }
        }
    }

    public override suspend fun findOriginalText(text: String, lang: String): OriginalTextEntity? {
        val _sql: String = "SELECT * FROM original_texts WHERE originalText = ? AND originalLang = ? LIMIT 1"
        // The flags ask for a read-only connection with no transaction around this single SELECT.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, text)
                _stmt.bindText(2, lang)
                // Column indexes are looked up by name once before stepping; a missing column
                // throws rather than reading the wrong field.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfOriginalText: Int = getColumnIndexOrThrow(_stmt, "originalText")
                val _columnIndexOfOriginalLang: Int = getColumnIndexOrThrow(_stmt, "originalLang")
                val _result: OriginalTextEntity?
                if (_stmt.step()) {
                    // step() found a row. With LIMIT 1 it is the only row read, and when no row
                    // matches the result is null.
                    _result = OriginalTextEntity(
                        _stmt.getLong(_columnIndexOfId),
                        _stmt.getText(_columnIndexOfOriginalText),
                        _stmt.getText(_columnIndexOfOriginalLang)
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closed in finally, so the prepared statement is released even when binding or
                // reading throws.
                _stmt.close()
            }
        }
    }

    /**
     * The flags ask for a writable connection inside a transaction. insertAndReturnId returns the
     * rowid of the inserted row.
     */
    public override suspend fun insertOriginalText(entity: OriginalTextEntity): Long = performSuspending(__db, false, true) { _connection ->
        val _result: Long = __insertAdapterOfOriginalTextEntity.insertAndReturnId(_connection, entity)
        _result
    }

    public override suspend fun getTranslationByOriginalId(id: Long, lang: String): TranslationEntity? {
        val _sql: String = "SELECT * FROM translations WHERE originalTextId = ? AND languageCode = ? LIMIT 1"
        // Same shape as findOriginalText, but the id is bound as a Long and the language as text.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindLong(1, id)
                _stmt.bindText(2, lang)
                val _columnIndexOfOriginalTextId: Int = getColumnIndexOrThrow(_stmt, "originalTextId")
                val _columnIndexOfTranslatedText: Int = getColumnIndexOrThrow(_stmt, "translatedText")
                val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
                val _result: TranslationEntity?
                if (_stmt.step()) {
                    _result = TranslationEntity(
                        _stmt.getLong(_columnIndexOfOriginalTextId),
                        _stmt.getText(_columnIndexOfTranslatedText),
                        _stmt.getText(_columnIndexOfLanguageCode)
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns nothing, and because of OR REPLACE a repeated key overwrites the row instead of
     * failing.
     */
    public override suspend fun insertTranslation(entity: TranslationEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfTranslationEntity.insert(_connection, entity)
    }

    public companion object {
        /**
         * No type converters are needed, because every bound and read column is a Long or a
         * String.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
