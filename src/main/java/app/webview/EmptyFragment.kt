/*
 * Shows a fallback screen when content cannot load and offers a way to retry. onViewCreated picks
 * the timeout or no-internet image and applies dark-mode colours. It also wires pull-to-refresh
 * and a tap on the inner layout to handleReload, which restarts MainActivity in a fresh task only
 * when the network is up. Whether the FROM_SPLASH key is present decides if the title is hidden or
 * the title bar gets a menu button whose clicks come back to this fragment.
 */
package app.webview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.toArgb

import app.dortevan.android.MainActivity
import app.dortevan.android.databinding.FragmentEmptyBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.ApiInterface

import renlezo.AppColors
import renlezo.AppLogger
import common.BackPressCallback
import common.BaseFragment
import repository.ApiRepository
import q.ShopViewModel

import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils

@StabilityInferred(parameters = 1)
class EmptyFragment :
    BaseFragment<ShopViewModel, FragmentEmptyBinding, ApiRepository>(),
    AMSTitleBarListener {

    override fun getViewModelClass(): Class<ShopViewModel> = ShopViewModel::class.java

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentEmptyBinding = FragmentEmptyBinding.inflate(inflater, container, false)

    override fun createRepository(): ApiRepository {
        val remoteDataSource = this.remoteDataSource.buildApi(ApiInterface::class.java)
        return ApiRepository(remoteDataSource, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as the lifecycle owner ties the callback to the fragment's
        // lifetime; with no activity attached, nothing is registered.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressCallback(this, 4))
    }


    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        updateTitleBar(leftButton, this)
    }

    override fun onRightButtonClick(type: AMSTitleBar.RightButtonType) {
        super.onRightButtonClick(type)
    }

    override fun onSearchBarClicked() {
        super.onSearchBarClicked()
    }

    override fun onSearchClearClicked() {
        super.onSearchClearClicked()
    }

    override fun onSearchFinished(textValue: String) {
        super.onSearchFinished(textValue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments

        if (AppColors.colorMode == AMSColorUtils.ColorMode.DARK) {
            binding.imgTimeout.setImageResource(AMSThemeColorUtils.getTimeOut())
            binding.emptyLayout.setBackgroundColor(AMSThemeColorUtils.getDefaultBackgroundColor().toArgb())
        }

        // This check runs after the dark-mode block, so when offline the no-internet image
        // replaces the timeout image set there. It runs once, so a later change in connectivity
        // does not toggle swipe refresh again.
        if (!AppLogger.isNetworkAvailable(requireContext())) {
            binding.imgTimeout.setImageResource(AMSThemeColorUtils.getNoInternet())
            // With swipe refresh off, the tap on the inner layout is the only retry path in this
            // file while offline.
            binding.swipeRefresh.isEnabled = false
        } else {
            binding.swipeRefresh.isEnabled = true
        }

        binding.swipeRefresh.setOnRefreshListener { handleReload() }

        binding.innerLayout.setOnClickListener { handleReload() }


        // Only the presence of the key matters, not its value.
        if (arguments != null && arguments.containsKey(API.FROM_SPLASH)) {
            if (activity is MainActivity) {
                (activity as MainActivity).updateFloatingIconVisibility()
            }
            binding.titleBarNointernet.setTitleVisibility(View.GONE)
        } else {
            binding.titleBarNointernet.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
            binding.titleBarNointernet.setTitleBarListener(this)
        }

    }

    // Pull-to-refresh or a tap: once the network is back the app starts again from the splash
    fun handleReload() {
        // The spinner is stopped first, so it never stays on when the network is still down and
        // nothing else happens.
        binding.swipeRefresh.isRefreshing = false
        if (AppLogger.isNetworkAvailable(requireContext())) {
            // CLEAR_TASK together with NEW_TASK empties the current task before MainActivity
            // starts, so this screen and everything under it are dropped rather than left on the
            // back stack.
            startActivity(Intent(requireContext(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
