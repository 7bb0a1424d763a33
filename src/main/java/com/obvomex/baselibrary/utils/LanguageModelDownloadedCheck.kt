package com.obvomex.baselibrary.utils

import com.google.android.gms.tasks.OnSuccessListener

// Reports whether the language's model is already on the device.
internal class LanguageModelDownloadedCheck(
    private val isDownloaded: (Boolean) -> Unit
) : OnSuccessListener<Boolean> {
    override fun onSuccess(downloaded: Boolean) {
        // Only a successful check reaches this callback; a failed one does not.
        isDownloaded(downloaded)
    }
}
