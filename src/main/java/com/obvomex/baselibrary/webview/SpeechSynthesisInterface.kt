/*
 * Exposes Android TextToSpeech to page scripts as speak, stop, pause, resume and getVoices. The
 * engine is created in init, but its listener sets isInitialized later and asynchronously. A speak
 * that arrives before then finds the flag false, drops its text and rebuilds the engine. Both
 * fields are volatile because the engine's listener and the bridge calls may run on threads other
 * than the creating one. destroy shuts the engine down and nulls it; after that, stop and pause do
 * nothing because of the safe calls.
 */
package com.obvomex.baselibrary.webview

import android.content.Context
import android.speech.tts.TextToSpeech
import com.obvomex.baselibrary.utils.CommonUtils
import java.util.Locale

class SpeechSynthesisInterface(private val context: Context) {
    @Volatile
    private var textToSpeech: TextToSpeech? = null
    @Volatile
    private var isInitialized = false

    init {
        initializeTextToSpeech()
    }

    private fun initializeTextToSpeech() {
        // Shuts down any earlier engine before replacing it, so a reinitialisation does not leave
        // two engines alive.
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(context) { status ->
            isInitialized = status == TextToSpeech.SUCCESS
            // Language, rate and pitch are applied only after a successful init, because the
            // engine cannot take settings before then. A rate and pitch of 1.0 are the normal
            // values.
            if (isInitialized) {
                CommonUtils.showLogsError("[SpeechSynthesis] TextToSpeech initialized successfully")
                // Set default language
                textToSpeech?.setLanguage(Locale.US)
                // Set speech rate and pitch
                textToSpeech?.setSpeechRate(1.0f)
                textToSpeech?.setPitch(1.0f)
            } else {
                CommonUtils.showLogsError("[SpeechSynthesis] TextToSpeech initialization failed with status: $status")
            }
        }
    }

    fun destroy() {
        try {
            // Shutdown releases the engine. Nulling the field turns later stop, pause and
            // getVoices calls into no-ops.
            textToSpeech?.shutdown()
            textToSpeech = null
            CommonUtils.showLogsError("[SpeechSynthesis] TextToSpeech destroyed")
        } catch (e: Exception) {
            CommonUtils.showLogsError("[SpeechSynthesis] Exception while destroying: ${e.message}")
        }
    }

    @android.webkit.JavascriptInterface
    fun speak(text: String) {
        CommonUtils.showLogsError("[SpeechSynthesis] speak called with text: '$text'")
        // Skip speaking test words or empty text
        val trimmedText = text.trim()
        // The check runs on the trimmed text and is case-sensitive. "  test " is skipped, but
        // "Test" is spoken.
        if (trimmedText.isEmpty() || trimmedText == "test") {
            CommonUtils.showLogsError("[SpeechSynthesis] Skipping test word or empty text: '$text'")
            return
        }
        if (isInitialized && textToSpeech != null && trimmedText.isNotEmpty()) {
            try {
                // QUEUE_FLUSH discards anything playing or queued, so each call replaces the
                // previous speech. Every utterance uses the same id.
                val result = textToSpeech?.speak(trimmedText, TextToSpeech.QUEUE_FLUSH, null, "speech_utterance")
                CommonUtils.showLogsError("[SpeechSynthesis] speak result: $result")
                if (result == TextToSpeech.ERROR) {
                    CommonUtils.showLogsError("[SpeechSynthesis] Error occurred while speaking")
                }
            } catch (e: Exception) {
                CommonUtils.showLogsError("[SpeechSynthesis] Exception while speaking: ${e.message}")
            }
        } else {
            CommonUtils.showLogsError("[SpeechSynthesis] TextToSpeech not initialized or text is empty")
            // Reinitialises only when the flag is false. The text from this call is not retried
            // once the engine is ready.
            if (!isInitialized) {
                CommonUtils.showLogsError("[SpeechSynthesis] Reinitializing TextToSpeech...")
                initializeTextToSpeech()
            }
        }
    }

    @android.webkit.JavascriptInterface
    fun stop() {
        CommonUtils.showLogsError("[SpeechSynthesis] stop called")
        try {
            textToSpeech?.stop()
            CommonUtils.showLogsError("[SpeechSynthesis] stop completed")
        } catch (e: Exception) {
            CommonUtils.showLogsError("[SpeechSynthesis] Exception while stopping: ${e.message}")
        }
    }

    @android.webkit.JavascriptInterface
    fun pause() {
        CommonUtils.showLogsError("[SpeechSynthesis] pause called")
        // Android TTS doesn't have a direct pause method,
        // so the current speech is stopped instead
        try {
            // Since stop clears the queue, the interrupted text cannot be continued later. resume
            // has nothing to restore.
            textToSpeech?.stop()
            CommonUtils.showLogsError("[SpeechSynthesis] pause completed (stopped)")
        } catch (e: Exception) {
            CommonUtils.showLogsError("[SpeechSynthesis] Exception while pausing: ${e.message}")
        }
    }

    @android.webkit.JavascriptInterface
    fun resume() {
        CommonUtils.showLogsError("[SpeechSynthesis] resume called")
        // Android TTS doesn't have a direct resume method
        CommonUtils.showLogsError("[SpeechSynthesis] Resume not implemented (Android TTS limitation)")
    }

    @android.webkit.JavascriptInterface
    fun getVoices(): String {
        CommonUtils.showLogsError("[SpeechSynthesis] getVoices called")
        if (isInitialized && textToSpeech != null) {
            try {
                // Joins the voice names with commas, so voices v1 and v2 give "v1,v2". A null
                // voice set or any exception yields "".
                val voices = textToSpeech?.voices?.joinToString(",") { it.name } ?: ""
                CommonUtils.showLogsError("[SpeechSynthesis] Available voices: $voices")
                return voices
            } catch (e: Exception) {
                CommonUtils.showLogsError("[SpeechSynthesis] Exception while getting voices: ${e.message}")
                return ""
            }
        }
        CommonUtils.showLogsError("[SpeechSynthesis] TextToSpeech not initialized for getVoices")
        return ""
    }
}
