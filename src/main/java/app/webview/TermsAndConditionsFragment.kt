/*
 * Shows a web page in the library's simple web view under a fixed "Terms & Conditions" heading.
 * The URL comes from the "url" argument. When there is no connection, or the web view reports one,
 * the timeout image is shown instead.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.viewbinding.ViewBinding
import app.dortevan.android.databinding.FragmentSimpleWebViewBinding
import app.dortevan.android.network.ApiInterface
import com.obvomex.baselibrary.webview.AMSSimpleWebView
import common.BaseFragment
import renlezo.AppLogger
import repository.ApiRepository
import q.ShopViewModel

open class TermsAndConditionsFragment: BaseFragment<ShopViewModel, FragmentSimpleWebViewBinding, ApiRepository>() {
    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    lateinit var webViewCus: AMSSimpleWebView

    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSimpleWebViewBinding {
        return FragmentSimpleWebViewBinding.inflate(inflater, container, false)
    }

    override fun createRepository(): ApiRepository {
        return ApiRepository(remoteDataSource.buildApi(ApiInterface::class.java), null,null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val args = this.arguments
            webViewCus = binding.simpleWebview
            webViewCus.setTitleHeading("Terms & Conditions")
            // This callback lets the web view itself show the timeout image when it loses
            // connectivity.
            webViewCus.onNoInternet = { binding.imgTimeout.visibility = View.VISIBLE }

            try {
                var url = args!!.getString("url")
                if (!URLUtil.isNetworkUrl(url)) {
                    url = "http://$url"
                }
                // The page is loaded only when connected; otherwise only the timeout image
                // appears.
                if (AppLogger.isConnected(requireContext())) {
                    webViewCus.loadWebUrl(url!!)
                } else {
                    binding.imgTimeout.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
