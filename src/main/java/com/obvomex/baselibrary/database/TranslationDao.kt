/*
 * Queries the translation cache. A text is looked up by its text and source language, and its
 * translation by the original row's id and the target language. So an original row must exist,
 * with its id known, before a translation can be stored or found.
 */
package com.obvomex.baselibrary.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TranslationDao {
    @Query("SELECT * FROM original_texts WHERE originalText = :text AND originalLang = :lang LIMIT 1")
    suspend fun findOriginalText(text: String, lang: String): OriginalTextEntity?

    @Insert
    suspend fun insertOriginalText(entity: OriginalTextEntity): Long

    @Query("SELECT * FROM translations WHERE originalTextId = :id AND languageCode = :lang LIMIT 1")
    suspend fun getTranslationByOriginalId(id: Long, lang: String): TranslationEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTranslation(entity: TranslationEntity)
}
