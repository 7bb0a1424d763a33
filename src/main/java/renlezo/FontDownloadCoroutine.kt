/*
 * Fetches url with the manager's OkHttp client, streams the body into targetFile through Sentry's
 * file instrumentation, then records the path under fontKey and the url under fontKey plus "_url"
 * in font_cache_prefs. A non-success status is logged and the response closed, leaving the file
 * and preferences untouched.
 */
package renlezo

import androidx.core.content.edit
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.Request

/**
 * Downloads a font file and records its path and source URL in the font cache preferences.
 */
class FontDownloadCoroutine(
    val url: String,
    val manager: DynamicFontManager,
    val targetFile: File,
    val fontKey: String,
) {
    suspend fun download() {
        val request = Request.Builder().url(url).build()

        AppLogger.logInfo("[DynamicFontManager] 🌐 Starting HTTP request...")
        // execute() blocks the calling thread even inside this suspend function, so callers need a
        // background dispatcher; network errors propagate as IOException.
        val response = manager.httpClient.newCall(request).execute()

        AppLogger.logInfo("[DynamicFontManager] 📡 HTTP response code: ${response.code}")

        if (!response.isSuccessful) {
            AppLogger.logInfo("[DynamicFontManager] ❌ Failed to download font: ${response.code}")
            AppLogger.logInfo("[DynamicFontManager]    Response message: ${response.message}")
            response.close()
            return
        }

        // A null body means nothing is written or recorded. contentLength() is -1 when the server
        // sends no length.
        response.body?.let { body ->
            AppLogger.logInfo("[DynamicFontManager] 📦 Response body received, size: ${body.contentLength()} bytes")

            // Any existing targetFile is overwritten.
            SentryFileOutputStream.Factory.create(FileOutputStream(targetFile), targetFile).use { fileOut ->
                body.byteStream().use { inputStream ->
                    inputStream.copyTo(fileOut)
                }
            }

            AppLogger.logInfo("[DynamicFontManager] 💾 Font file saved to: ${targetFile.absolutePath}")
            AppLogger.logInfo("[DynamicFontManager] 📏 File size: ${targetFile.length()} bytes")

            // Save only the file path & URL
            manager.appContext.getSharedPreferences(
                "font_cache_prefs",
                android.content.Context.MODE_PRIVATE
            ).edit {
                // Written only after the copy finishes, so a recorded path refers to a fully
                // written file; the edit block applies asynchronously.
                putString(fontKey, targetFile.absolutePath) // store file path
                putString("${fontKey}_url", url)            // store source URL
            }

            AppLogger.logInfo("[DynamicFontManager] ✅ Font downloaded successfully: $fontKey")
            AppLogger.logInfo("[DynamicFontManager]    Saved to preferences: ${targetFile.absolutePath}")
        }
    }
}
