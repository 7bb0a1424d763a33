package com.obvomex.baselibrary.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

/**
 * A page of the web under a title bar (terms and conditions). The title bar's back button
 * goes back like the system back button.
 */
@SuppressLint("SetJavaScriptEnabled")
class AMSSimpleWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), AMSTitleBarListener {

    private val titleBar = AMSTitleBar(context)
    private val webView = WebView(context)

    init {
        orientation = VERTICAL
        addView(titleBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        titleBar.setTitleBarListener(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
    }

    fun setTitleHeading(heading: String) {
        titleBar.setTitleBarHeading(heading)
    }

    fun loadWebUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.onBackPressed()
    }
}
