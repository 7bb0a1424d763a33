package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dortevan.android.R
import app.dortevan.android.databinding.FragmentChatBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.ApiInterface
import app.dortevan.android.ui.activities.HomeActivity
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import common.BackPressCallback
import common.BaseFragment
import q.ShopViewModel
import repository.ApiRepository
import stubs.chat.ChatView

/**
 * The support chat of the settings' customer-support modules: the chat SDK's conversation under a title bar
 * (POST_TITLE, else the settings' chat link text). Opened from the floating chat icon, Settings, Profile or as a
 * bottom-bar tab ([isRootTab]); back goes through [BackPressCallback] kind 3.
 */
class ChatFragment : BaseFragment<ShopViewModel, FragmentChatBinding, ApiRepository>(), AMSTitleBarListener {

    var chatView: ChatView? = null

    /** Opened as a bottom-bar tab: back then asks whether to leave the app. */
    val isRootTab: Boolean get() = arguments?.getBoolean(API.FROM_BOTTOM) ?: false

    override fun getViewModelClass() = ShopViewModel::class.java

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChatBinding =
        FragmentChatBinding.inflate(inflater, container, false)

    override fun createRepository() = ApiRepository(remoteDataSource.buildApi(ApiInterface::class.java), null, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chatSetting = APIData.getInstance().getSettingsData(requireContext())
            ?.billing?.subscription_add_ons?.customer_support_modules?.chatSetting
        val title = arguments?.getString(API.POST_TITLE)
            ?: chatSetting?.chatLinkTextInSettings?.takeIf { it.isNotEmpty() } ?: getString(R.string.chat)
        val home = activity as? HomeActivity
        binding.titleBarChat.setTitleBarHeading(title)
        binding.titleBarChat.setLeftButton(
            when {
                !isRootTab -> AMSTitleBar.LeftButtonType.BACK
                home?.isSideMenuEnabled() == true -> AMSTitleBar.LeftButtonType.MENU
                else -> AMSTitleBar.LeftButtonType.NONE
            }
        )
        binding.titleBarChat.setTitleBarListener(this)
        chatView = binding.chatView
        home?.setChatIconVisibility(View.GONE)
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        if (leftButton == AMSTitleBar.LeftButtonType.BACK) handleBackPress() else updateTitleBar(leftButton, this)
    }

    override fun handleBackPress() = BackPressCallback(this, 3).handleOnBackPressed()
}
