package com.obvomex.baselibrary.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener

/**
 * A page of the web under a title bar (terms and conditions), in the library's [AMSBrowser] with its
 * JavaScript bridge. The title bar's back button, and a page that closes its window, go back like the
 * system back button; a page that fails offline runs [onNoInternet].
 */
@SuppressLint("SetJavaScriptEnabled")
class AMSSimpleWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), AMSTitleBarListener, AMSBrowserListener {

    private val titleBar = AMSTitleBar(context)
    private val webView = AMSBrowser(context)
    /**
     * Set by the screen; the default ignores the no-internet signal.
     */
    var onNoInternet: () -> Unit = {}

    init {
        orientation = VERTICAL
        addView(titleBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // A height of 0 with weight 1 gives the browser all the space left under the title bar.
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        titleBar.setTitleBarListener(this)
        webView.setBrowserListener(this)
    }

    fun setTitleHeading(heading: String) {
        titleBar.setTitleBarHeading(heading)
    }

    fun loadWebUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees the browser when the view leaves the window; it cannot load pages after this.
        webView.destroy()
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        // Going through the dispatcher lets the activity's or fragment's back handling decide. If
        // no owner is found, the tap does nothing.
        findViewTreeOnBackPressedDispatcherOwner()?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * A page closing its window is handled exactly like the title bar's back button.
     */
    override fun onClose() = onLeftButtonClick(AMSTitleBar.LeftButtonType.BACK)

    override fun noInternetTriggered() = onNoInternet()

    // the screens show no progress, new windows, custom views or file pickers of the page
    override fun disableSwipe(isDisable: Boolean) {}
    override fun onPageStarted() {}
    override fun hideProgressBar() {}
    override fun onPageFinished(view: WebView?) {}
    override fun shouldBrowserOverrideUrlLoading(webview: WebView?, request: WebResourceRequest?) {}
    override fun onRedirectUrl(url: String) {}
    override fun onProgressChanged(view: WebView?, newProgress: Int) {}
    override fun onRenderProcessGoneReload(url: String?) {}
    override fun onShowCustomView(view: View) {}
    override fun onHideCustomView() {}
    override fun setWasAtTopBeforePicker(wasAtTop: Boolean) {}
    override fun onStartFilePickerActivity(intent: Intent?, requestCode: Int) {}
}
