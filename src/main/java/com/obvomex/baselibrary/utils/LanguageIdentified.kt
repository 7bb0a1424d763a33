package com.obvomex.baselibrary.utils

import com.google.android.gms.tasks.OnSuccessListener

// (identified?, language code): "und" means the language could not be told.
internal class LanguageIdentified(
    private val identity: (Pair<Boolean, String>) -> Unit
) : OnSuccessListener<String> {
    override fun onSuccess(languageCode: String) {
        // An unidentified language is reported as false with an empty code, not as "und".
        if (languageCode == "und") {
            identity(Pair(false, ""))
        } else {
            identity(Pair(true, languageCode))
        }
    }
}
