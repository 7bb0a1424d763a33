package com.obvomex.baselibrary.utils

import com.google.android.gms.tasks.OnSuccessListener

// Hands the uncached translation to the caller.
internal class UncachedTranslationDone(
    private val translation: (String) -> Unit
) : OnSuccessListener<String> {
    override fun onSuccess(translatedText: String) {
        // Only successful results arrive here; failures need a separate listener.
        translation(translatedText)
    }
}
