package com.obvomex.baselibrary.utils

import android.util.Log

import com.google.android.gms.tasks.OnSuccessListener

// The language's model is downloaded: it becomes the language texts are translated into.
internal class LanguageModelDownloaded(
    private val languageCode: String,
    private val isDownloaded: (Boolean) -> Unit
) : OnSuccessListener<Void?> {
    override fun onSuccess(unused: Void?) {
        Log.d("MLKitDownload", "Model downloaded: $languageCode")
        // This is set before initTranslator so the translator is built for this language, and
        // before success is reported.
        AMSLanguageUtils.downloadedLanguage = languageCode
        AMSLanguageUtils.initTranslator()
        isDownloaded(true)
    }
}
