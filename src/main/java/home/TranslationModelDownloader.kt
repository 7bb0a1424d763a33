/*
 * Downloads the ML Kit translation model for the activity's language code and reports the end
 * through two Compose states. On success, the language is also recorded as selected.
 */
package home

import androidx.compose.runtime.MutableState
import app.dortevan.android.ui.activities.EmptyActivity
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel

class TranslationModelDownloader(
    private val activity: EmptyActivity,
    private val isDownloadComplete: MutableState<Boolean>,
    private val downloadStatus: MutableState<String>
) {
    fun download() {
        // The code is captured once, so a later change to languageCode still records this
        // download's code as selected.
        val langCode = activity.languageCode
        // Handles a failed download; the success handler also ends through it
        val onDownloadFinished: (Exception?) -> Unit = {
            isDownloadComplete.value = true
            downloadStatus.value = activity.languageCode
        }
        val modelManager = RemoteModelManager.getInstance()
        val model = TranslateRemoteModel.Builder(langCode).build()

        val onSuccess: (Void?) -> Unit = {
            activity.langCodeSelected = langCode
            onDownloadFinished(null)
        }

        modelManager.download(
            model,
            DownloadConditions.Builder().build()
        ).addOnSuccessListener {
            onSuccess(it)
        }.addOnFailureListener {
            // Either outcome marks the download complete. The status then takes languageCode as
            // read at callback time, which can differ from langCode.
            onDownloadFinished(it)
        }
    }
}
