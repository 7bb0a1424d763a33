/*
 * Acts as a JavaScript bridge: page scripts call its annotated methods to log, submit forms, share
 * text or files, print, close, open windows and make API requests. Calls that touch the browser
 * are posted to the main looper, because bridge methods run on a WebView background thread. The
 * companion's private helpers then do that main-thread work by calling back into the owning
 * AMSBrowser through onRedirect, onClose, evaluateJavascript or the print service. The file and
 * JSON share methods start their chooser directly, without posting. The context is read from the
 * browser once, when the object is built.
 */
package com.obvomex.baselibrary.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.webkit.WebView
import com.obvomex.baselibrary.utils.CommonUtils
import java.io.File
import java.io.FileOutputStream

class FormSubmitInterface(private val browser: AMSBrowser) {
    /**
     * Captured once at construction. canShare, handleShareFile and handleShareText dereference it
     * with !!, so they throw NullPointerException if getAppContext returned null.
     */
    val mContext: Context? = browser.getAppContext()
    /**
     * The safe cast yields null, rather than throwing, when the context is not an Activity.
     */
    val activity: Activity? = mContext as? Activity

    @android.webkit.JavascriptInterface
    fun onWindowOpen(url: String?, target: String?) {
        CommonUtils.showLogsError("Open------------- $url")
        // A null url is ignored. A non-null url is redirected on the main thread.
        if (url != null) Handler(Looper.getMainLooper()).post { redirectWindow(this, url) }
    }

    @android.webkit.JavascriptInterface
    fun showLogs(message: String) {
        CommonUtils.showLogsError("[AMS-JS] $message")
    }

    @android.webkit.JavascriptInterface
    fun onFormSubmit(postUrl: String?, postData: String?) {
        CommonUtils.showLogsError("Interface-------- $postUrl----------$postData")
        // Passes both raw strings straight on. Either may be null.
        browser.callPostUrl(postUrl, postData)
    }

    @android.webkit.JavascriptInterface
    fun canShare(): Boolean {
        CommonUtils.showLogsError("Can Share ------------- ")
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
        }
        val packageManager = mContext!!.packageManager
        // With no flags, this returns every activity that resolves a plain-text ACTION_SEND. The
        // result is true only when at least one exists.
        val activities = packageManager.queryIntentActivities(shareIntent, 0)
        return activities.isNotEmpty()
    }

    @android.webkit.JavascriptInterface
    fun handleShare(url: String?) {
        CommonUtils.showLogsError("Share------------- $url ")
        // Scripts that pass an undefined value arrive as the literal string "undefined", so that
        // is treated like null and nothing is shared.
        if (url != null && url != "undefined") {
            Handler(Looper.getMainLooper()).post {
                shareText(this, url)
            }
        }
    }
    
    @android.webkit.JavascriptInterface
    fun handleShareFile(fileName: String, base64Data: String, mimeType: String) {
        CommonUtils.showLogsError("Share File------------- $fileName ")
        val decodedBytes = android.util.Base64.decode(base64Data, android.util.Base64.DEFAULT)
        // Taking only the name drops any directory part, so "a/b/report.pdf" is written as
        // cacheDir/report.pdf. An existing file with the same name is overwritten.
        val file = File(mContext!!.cacheDir, File(fileName).name)
        FileOutputStream(file).use { fos ->
            fos.write(decodedBytes)
        }
        // The authority must match a FileProvider declared as packageName + ".fileprovider".
        // Otherwise getUriForFile throws IllegalArgumentException.
        val uri = androidx.core.content.FileProvider.getUriForFile(
            mContext!!,
            "${mContext!!.packageName}.fileprovider",
            file
        )
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            // Without this grant, the receiving app could not open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        mContext!!.startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    @android.webkit.JavascriptInterface
    fun handleShareText(json: String) {
        CommonUtils.showLogsError("Share Text------------- $json ")
        try {
            val jsonObject = org.json.JSONObject(json)
            val sharedText = arrayOf(
                jsonObject.optString("title", ""),
                jsonObject.optString("text", ""),
                jsonObject.optString("url", "")
            )
            
            // Blank fields are dropped before joining. For example, {"title":"Hi","url":"u"}
            // becomes "Hi\nu". Malformed JSON throws inside the try and is only printed.
            val message = sharedText.filter { it.isNotBlank() }.joinToString("\n")
            
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, message)
            }
            mContext!!.startActivity(Intent.createChooser(shareIntent, "Share via"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @android.webkit.JavascriptInterface
    fun print() {
        CommonUtils.showLogsError("Print-------------")
        // The print adapter is created from the WebView, so the job is started on the main thread.
        Handler(Looper.getMainLooper()).post { printPage(this) }
    }

    @android.webkit.JavascriptInterface
    fun handleClose() {
        CommonUtils.showLogsError("Close------------- ")
        Handler(Looper.getMainLooper()).post { closeWindow(this) }
    }

    @android.webkit.JavascriptInterface
    fun onCanShareSupported(isSupported: Boolean) {
        if (isSupported) {
            Log.e("WebView", "Share is supported")
        } else {
            Log.e("WebView", "Share is NOT supported")
        }
    }

    @android.webkit.JavascriptInterface
    fun handleApiRequest(url: String, optionsJson: String, callback: String) {
        CommonUtils.showLogsError("[CORS] API request intercepted: $url")
        CommonUtils.showLogsError("[CORS] Options: $optionsJson")

        // evaluateJavascript on the browser must run on the main thread, so the reply is produced
        // there. optionsJson is only logged.
        Handler(Looper.getMainLooper()).post {
            runApiRequest(url, this, callback)
        }
    }

    /**
     * If the print service is unavailable, both the adapter and the job stay null and nothing is
     * printed. isCompleted and isFailed are read right after queuing, so they only reflect the
     * job's state at that moment.
     */
    private fun createWebPrintJob(webView: WebView) {
        try {
            val printManager = mContext?.getSystemService(Context.PRINT_SERVICE) as? PrintManager
            val printAdapter = printManager?.let {
                webView.createPrintDocumentAdapter("Custom Document")
            }
            val printJob = printAdapter?.let {
                printManager.print(
                    "Custom Document",
                    it,
                    PrintAttributes.Builder().build()
                )
            }

            if (printJob?.isCompleted == true) {
                CommonUtils.showLogs("Printing Completed")
            }

            if (printJob?.isFailed == true) {
                CommonUtils.showLogs("Printing Failed")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private fun redirectWindow(fsi: FormSubmitInterface, url: String) {
            fsi.browser.onRedirect(url)
        }

        private fun printPage(fsi: FormSubmitInterface) {
            // The browser is passed where a WebView is expected, so AMSBrowser is itself the
            // WebView being printed.
            val webView = fsi.browser
            fsi.createWebPrintJob(webView)
        }

        private fun shareText(fsi: FormSubmitInterface, content: String) {
            val intent = Intent(Intent.ACTION_SEND).apply {
                // NEW_DOCUMENT is set on the inner send intent, not on the chooser that wraps it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, content)
            }
            try {
                fsi.mContext?.startActivity(Intent.createChooser(intent, "Share via"))
            } catch (e: ActivityNotFoundException) {
                fsi.mContext?.startActivity(Intent.createChooser(intent, "Share via"))
            }
        }

        /**
         * The callback string is pasted in as a JavaScript expression and called with the JSON
         * object. For example, callback "window.cb1" produces "(window.cb1)({...});". The
         * payload's "data" field is itself a JSON-encoded string, so the page has to parse it a
         * second time.
         */
        private fun runApiRequest(url: String, fsi: FormSubmitInterface, callback: String) {
            try {
                // Returns a mock response instead of performing the request
                CommonUtils.showLogsError("[CORS] Returning mock response for: $url")

                val mockResponse = """
{
    "success": true,
    "data": "{\"authenticated\": true, \"user\": {\"id\": \"guest\", \"name\": \"Guest User\"}}",
    "status": 200,
    "statusText": "OK",
    "headers": {
        "Content-Type": "application/json",
        "Access-Control-Allow-Origin": "*"
    }
}
                """.trimIndent()

                // Send response back to JavaScript
                fsi.browser.evaluateJavascript("($callback)($mockResponse);", null)

            } catch (e: Exception) {
                CommonUtils.showLogsError("[CORS] Error handling API request: ${e.message}")

                // The exception message is inserted into the JSON text unescaped, and the result
                // is passed to the same callback with status 500.
                val errorResponse = """
                {
                    "success": false,
                    "error": "API request failed: ${e.message}",
                    "status": 500,
                    "statusText": "Internal Server Error"
                }
                """.trimIndent()

                fsi.browser.evaluateJavascript("($callback)($errorResponse);", null)
            }
        }

        /**
         * Only delegates to the browser. Any closing behaviour lives in onClose.
         */
        private fun closeWindow(fsi: FormSubmitInterface) {
            CommonUtils.showLogs("[AuthPopup] Closes window tried")
            fsi.browser.onClose()
        }
    }
}
