package com.obvomex.baselibrary.utils

import com.google.android.gms.tasks.OnSuccessListener

// Hands the translation of a text in a given source language to the caller.
internal class SourceStringTranslated(
    private val translation: (String) -> Unit
) : OnSuccessListener<String> {
    override fun onSuccess(translatedText: String) {
        // Only success is forwarded; a failure does not reach this callback.
        translation(translatedText)
    }
}
