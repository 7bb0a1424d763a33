/*
 * A WebView subclass that turns on JavaScript, DOM storage and script-opened windows, and
 * registers two script bridges. It forwards page-load, error, progress, full-screen and close
 * events to one listener through its own WebViewClient and WebChromeClient. Until
 * setBrowserListener is called, the null-safe calls drop every event. destroy releases the speech
 * bridge before the WebView itself.
 */
package com.obvomex.baselibrary.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obvomex.baselibrary.utils.CommonUtils

/**
 * The in-app browser. Pages talk to it through the JavaScript interfaces [FormSubmitInterface]
 * (`AMSInterface`: form posts, window.open, share, print, close) and [SpeechSynthesisInterface]
 * (`AMSSpeechSynthesis`); what happens is reported to the [AMSBrowserListener].
 */
@SuppressLint("SetJavaScriptEnabled")
class AMSBrowser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * Null until setBrowserListener runs, so events that arrive before then reach no one.
     */
    private var listener: AMSBrowserListener? = null
    /**
     * Kept as a field so that destroy can release the same instance that was registered as a
     * bridge.
     */
    private val speech = SpeechSynthesisInterface(context)

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        addJavascriptInterface(FormSubmitInterface(this), "AMSInterface")
        addJavascriptInterface(speech, "AMSSpeechSynthesis")
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                listener?.hideProgressBar()
                listener?.onPageFinished(view)
            }

            // The listener is only told about the request. Returning false always lets the WebView
            // load the URL itself, whatever the listener does.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                listener?.shouldBrowserOverrideUrlLoading(view, request)
                return false
            }

            // Only main-frame failures seen while the device reports no connection reach the
            // listener. Subresource errors, and any error while online, are ignored.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame == true && !CommonUtils.checkForInternet(context)) {
                    listener?.noInternetTriggered()
                }
            }

            // Returning true reports the crash as handled, so the app process is not ended with
            // it. The listener gets the last URL, which may be null, to reload.
            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                listener?.onRenderProcessGoneReload(view?.url)
                return true
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                listener?.onProgressChanged(view, newProgress)
            }

            // The callback is not passed on. A null view reaches no one.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                view?.let { listener?.onShowCustomView(it) }
            }

            override fun onHideCustomView() {
                listener?.onHideCustomView()
            }

            // Both a script's window.close() and the bridge's close request end in onClose.
            override fun onCloseWindow(window: WebView?) {
                onClose()
            }
        }
    }

    fun setBrowserListener(listener: AMSBrowserListener) {
        this.listener = listener
    }

    /** The context the JavaScript interfaces start activities (share, print) from. */
    fun getAppContext(): Context? = context

    /** Posts a form of the page: [postData] (url-encoded) to [postUrl]. */
    fun callPostUrl(postUrl: String?, postData: String?) {
        // A null or empty URL posts nothing. Null data is sent as an empty body.
        if (postUrl.isNullOrEmpty()) return
        postUrl(postUrl, (postData ?: "").toByteArray())
    }

    /** A page asked to open [url] in a new window. */
    fun onRedirect(url: String) {
        listener?.onRedirectUrl(url)
    }

    /** A page asked to close its window. */
    fun onClose() {
        listener?.onClose()
    }

    override fun destroy() {
        // The speech bridge is released first, while the WebView is still alive.
        speech.destroy()
        super.destroy()
    }
}
