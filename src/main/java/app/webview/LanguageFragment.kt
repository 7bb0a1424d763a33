/*
 * Builds the language picker from an AMSLanguageValue and responds when the user picks a language.
 * The value gets this fragment as its language listener, a back button and a heading. It then gets
 * a preselected language taken from shared preferences, falling back in order. When online,
 * picking a language opens a confirmation bottom sheet wired to LanguageSelectionListener. When
 * offline, the picker is dismissed and a toast explains why.
 */
package app.webview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import app.dortevan.android.R
import app.dortevan.android.databinding.FragmentLanguageComposeBinding
import app.dortevan.android.network.ApiInterface
import com.obvomex.baselibrary.bottomsheet.BottomSheetCommonFragment
import com.obvomex.baselibrary.bottomsheet.BottomSheetModel
import com.obvomex.baselibrary.language.AMSLanguageListener
import com.obvomex.baselibrary.language.AMSLanguageValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import common.BaseFragment
import renlezo.AppLogger
import listener.LanguageSelectionListener
import repository.ApiRepository
import q.ShopViewModel

class LanguageFragment : BaseFragment<ShopViewModel, FragmentLanguageComposeBinding, ApiRepository>(),
    Animation.AnimationListener, AMSTitleBarListener,
    AMSLanguageListener {
    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentLanguageComposeBinding {
        return FragmentLanguageComposeBinding.inflate(inflater, container, false)
    }

    override fun createRepository(): ApiRepository {
        return ApiRepository(remoteDataSource.buildApi(ApiInterface::class.java), null,null)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val amsLanguageView = binding.amsLanguageView

        val value = AMSLanguageValue().apply {
            setLanguageListener(this@LanguageFragment)
            setTitleBarLeftButton(AMSTitleBar.LeftButtonType.BACK)
            setTitleHeading(resources.getString(R.string.setting_language))
        }

        // The stored "languageName" is used only when the source and downloaded languages differ;
        // otherwise this step is skipped and the next check decides.
        if (AMSLanguageUtils.sourceLanguage != AMSLanguageUtils.downloadedLanguage) {
            value.setSelectedLanguage(requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .getString("languageName", "0").toString())
        }

        // An empty or "0" selection means nothing usable was stored. In that case
        // "defLanguageName" is tried, and if it is also missing ("0"), saveDefaultLanguage()
        // supplies the value. Example: languageName absent and defLanguageName "en" selects "en".
        if (value.getSelectedLanguage().isEmpty() || value.getSelectedLanguage() == "0") {
            val defaultCode = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .getString("defLanguageName", "0").toString()
            value.setSelectedLanguage(if (defaultCode == "0") saveDefaultLanguage() else defaultCode)
        }

        amsLanguageView.createLanguageView(value)
    }

    /**
     * The animation callbacks have empty bodies; only the interface is needed.
     */
    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) = Unit
    override fun onAnimationRepeat(animation: Animation?) = Unit

    /**
     * Both title-bar callbacks forward the same way to updateTitleBar with this fragment.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        updateTitleBar(leftButton, this)
    }

    override fun onLeftButtonClicked(leftButton: AMSTitleBar.LeftButtonType) {
        updateTitleBar(leftButton, this)
    }

    override fun onLanguageSelected(
        languageName: String,
        languageCode: String,
        languageTitle: String,
        onBottomSheetDismiss: () -> Unit,
        onLanguageChangeConfirm: () -> Unit,
    ) {
        // A connectivity check picks the path: the confirmation sheet when connected, otherwise a
        // dismiss plus a toast.
        if (AppLogger.isConnected(requireContext())) {
            val bottomSheetFragment = BottomSheetCommonFragment()
            val bundle = Bundle()
            // The sheet's arguments are set before show() so it has them when it is created.
            bundle.putString("bottom_sheet", "language")
            bottomSheetFragment.setArguments(bundle)

            val bottomSheetModel = BottomSheetModel().apply {
                setDialogTitle(getString(R.string.change_app_language))
                setDialogDescription(getString(R.string.changing_the_language_will_cause_the_application_to_restart))
                setNegativeButtonText(getString(R.string.cancel))
                setPositiveButtonText(getString(R.string.change))
            }
            bottomSheetFragment.setConfig(bottomSheetModel)
            bottomSheetFragment.show(requireActivity().supportFragmentManager, bottomSheetFragment.tag)
            // LanguageSelectionListener receives the chosen name, code and title, this fragment,
            // the sheet itself and both callbacks, and becomes the sheet's listener.
            bottomSheetFragment.setListener(LanguageSelectionListener(
                languageName, languageCode, languageTitle,
                this, bottomSheetFragment, onBottomSheetDismiss, onLanguageChangeConfirm
            ))
        } else {
            // The picker's dismiss callback runs first. The message string is then routed through
            // downloadLanguageStaticModel, which hands the resulting text to the lambda.
            onBottomSheetDismiss()
            AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.please_connect_to_the_internet_to_change_your_language)) {
                // If the fragment has lost its context by the time the lambda runs, no toast is
                // shown.
                Toast.makeText(context ?: return@downloadLanguageStaticModel, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
