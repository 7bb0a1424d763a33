package com.obvomex.baselibrary.database

import androidx.room.Entity

/** The translation of an original text into one language. */
@Entity(tableName = "translations", primaryKeys = ["originalTextId", "languageCode"])
data class TranslationEntity(
    val originalTextId: Long,
    val translatedText: String,
    val languageCode: String
)
