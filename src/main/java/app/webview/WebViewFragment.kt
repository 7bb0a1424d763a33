package app.webview

import android.os.Bundle
import android.view.View
import app.dortevan.android.network.API

/**
 * A web page opened in the app (a page's button link, a notification's web page; arg "url"): the terms screen's
 * web view under the page's title (POST_TITLE) instead of the terms heading.
 */
class WebViewFragment : TermsAndConditionsFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webViewCus.setTitleHeading(arguments?.getString(API.POST_TITLE).orEmpty())
    }
}
