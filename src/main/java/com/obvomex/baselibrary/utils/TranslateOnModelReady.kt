package com.obvomex.baselibrary.utils

import android.util.Log

import com.google.android.gms.tasks.OnSuccessListener

// The model is there: translate the text with the shared translator (the original text on failure).
internal class TranslateOnModelReady(
    private val string: String,
    private val translation: (String) -> Unit
) : OnSuccessListener<Void?> {
    override fun onSuccess(unused: Void?) {
        // This runs only once the model download succeeds. If the download fails, this listener
        // never runs and the caller gets nothing from here.
        AMSLanguageUtils.translator.translate(string)
            .addOnSuccessListener { translatedText -> translation(translatedText) }
            .addOnFailureListener { exception ->
                Log.e("MLKitError", "Translation failed $exception")
                translation(string)
            }
    }
}
