/*
 * Declares the callbacks a browser host receives from its web view: page start, finish and
 * progress, redirects and URL overrides, render-process loss, missing connectivity, full-screen
 * custom views, closing, swipe control, and file-picker launches with a request code.
 */
package com.obvomex.baselibrary.webview

import android.content.Intent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView

interface AMSBrowserListener {
    fun disableSwipe(isDisable: Boolean)

    fun onPageStarted()

    fun hideProgressBar()

    fun onPageFinished(view: WebView?)

    fun shouldBrowserOverrideUrlLoading(webview: WebView?, request: WebResourceRequest?)

    fun onRedirectUrl(url: String)

    fun onProgressChanged(view: WebView?, newProgress: Int)

    fun onRenderProcessGoneReload(url: String?)

    fun noInternetTriggered()

    fun onShowCustomView(view: View)

    fun onHideCustomView()

    fun onClose()

    fun setWasAtTopBeforePicker(wasAtTop: Boolean)

    fun onStartFilePickerActivity(intent: Intent?, requestCode: Int)
}
