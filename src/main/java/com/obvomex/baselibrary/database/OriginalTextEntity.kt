package com.obvomex.baselibrary.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A text as it was shown before translation, in its language. */
@Entity(tableName = "original_texts")
data class OriginalTextEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val originalText: String,
    val originalLang: String
)
