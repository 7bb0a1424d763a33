/*
 * Lets the user switch between the light and dark colour modes from the settings. The radio
 * buttons start from the mode AppColors reports, and a click saves the new mode, applies it and
 * passes it on through applyColorMode.
 */
package app.webview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import app.dortevan.android.R
import app.dortevan.android.databinding.FragmentAppearanceBinding
import app.dortevan.android.network.ApiInterface
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSColorUtils
import common.BaseFragment
import q.ShopViewModel
import renlezo.AppColors
import repository.ApiRepository

/**
 * Appearance (Settings): the colour mode, light or dark. The choice is kept (pref [NIGHT_MODE], applied by
 * MainApplication at start) and made the app's night mode, so the screens are drawn again in it.
 */
class AppearanceFragment : BaseFragment<ShopViewModel, FragmentAppearanceBinding, ApiRepository>(), AMSTitleBarListener {

    override fun getViewModelClass() = ShopViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAppearanceBinding =
        FragmentAppearanceBinding.inflate(inflater, container, false)

    override fun createRepository() = ApiRepository(remoteDataSource.buildApi(ApiInterface::class.java), null, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBarAppearance.setTitleBarHeading(getString(R.string.appearance))
        binding.titleBarAppearance.setTitleBarListener(this)
        // Only DARK ticks the dark button; every other mode ticks light, so exactly one button
        // starts checked.
        val dark = AppColors.getColorMode(requireContext()) == AMSColorUtils.ColorMode.DARK
        binding.radioDark.isChecked = dark
        binding.radioLight.isChecked = !dark
        binding.radioLight.setOnClickListener { applyColorMode(AMSColorUtils.ColorMode.LIGHT) }
        binding.radioDark.setOnClickListener { applyColorMode(AMSColorUtils.ColorMode.DARK) }
    }

    /**
     * The preference is written first so the choice survives a restart, and the app-wide colour
     * holders are updated next. setDefaultNightMode comes last because it can recreate the started
     * activities, which should find the new mode already set.
     */
    private fun applyColorMode(mode: AMSColorUtils.ColorMode) {
        // DARK maps to MODE_NIGHT_YES and LIGHT to MODE_NIGHT_NO. The int is what gets stored, so
        // readers of NIGHT_MODE get an AppCompatDelegate mode, not a ColorMode.
        val nightMode = if (mode == AMSColorUtils.ColorMode.DARK) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        // apply() writes in the background, so the click is not held up even though the activity
        // may be recreated right after.
        requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit().putInt(NIGHT_MODE, nightMode).apply()
        AppColors.colorMode = mode
        AMSColorUtils.updateColorMode(mode)
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        updateTitleBar(leftButton, this)
    }

    companion object {
        const val NIGHT_MODE = "night_mode"
    }
}
