/*
 * Shows the getting-started screen on the shared ShopViewModel, view binding and ApiRepository
 * base. It has two actions that both go through performNavigation: the continue button passes 1
 * and the skip text passes 0. When the host is AuthActivity, the screen also hides that activity's
 * allApps view.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.dortevan.android.databinding.FragmentGettingStartedBinding
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.ui.activities.AuthActivity
import common.BaseFragment
import repository.ApiRepository
import q.ShopViewModel

class GettingStartedFragment : BaseFragment<ShopViewModel, FragmentGettingStartedBinding, ApiRepository>() {

    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentGettingStartedBinding {
        return FragmentGettingStartedBinding.inflate(inflater, container, false)
    }

    override fun createRepository(): ApiRepository {
        return ApiRepository(remoteDataSource.buildApi(ApiInterface::class.java),null, null)
    }

    override fun onResume() {
        super.onResume()
        // Bound again on every resume; setOnClickListener replaces the earlier listener, so only
        // one handler is ever attached.
        binding.btnContinue.setOnClickListener {
            performNavigation(1)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtSkip.setOnClickListener { performNavigation(0) }
        // The cast is done only after the type check, so other hosts are left unchanged.
        if (requireActivity() is AuthActivity) {
            (requireActivity() as AuthActivity).allApps.visibility = View.GONE
        }
    }
}
