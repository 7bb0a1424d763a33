/*
 * Lists the stores connected to a multisite account and switches the app to the one picked. The
 * list comes from the cached settings. A tap hands the store's client id, secret and name to a
 * LaunchScreenFragment in the same fragment manager. If there is none, it saves those credentials
 * itself, drops the cached settings and restarts MainActivity in a new task. Both the system back
 * and the title bar's left button go through BackPressCallback kind 5.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.dortevan.android.MainActivity
import app.dortevan.android.R
import app.dortevan.android.databinding.FragmentAmsPageSubComposeBinding
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.response.settingsResponse.MultisiteConnectedStores
import com.obvomex.baselibrary.custompages.AMSPageListComposeListener
import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import common.BackPressCallback
import preferences.PreferenceHelper
import renlezo.AppLogger

/**
 * The multisite store picker (settings' multisite_support_feature): the connected stores by name. Shown at launch
 * over LaunchScreenFragment (FROM_START), whose saveMultisiteCredentials makes the pick, or from Settings, where the
 * pick saves the store's client the same way and the app starts again at the splash. Back
 * ([BackPressCallback] kind 5) closes it.
 */
class MultisiteStoresFragment : Fragment(), AMSPageListComposeListener {

    private lateinit var binding: FragmentAmsPageSubComposeBinding
    /**
     * Used to map a tapped row back to its store by client_id; empty until onViewCreated fills it.
     */
    private var stores: List<MultisiteConnectedStores> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback acts only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 5))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAmsPageSubComposeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        // The first-launch picker was shown: later launches take the parent store unless one was picked
        if (arguments?.getBoolean(API.FROM_START) == true) prefs.edit { putBoolean("multisite", true) }
        // A missing level anywhere in the settings gives an empty list, and the page list is then
        // built empty.
        stores = APIData.getInstance().getSettingsData(requireContext())?.billing?.subscription_add_ons
            ?.multisite_support_feature?.data?.multisite_connected_stores.orEmpty()
        binding.pagesView.setTitleHeading(getString(R.string.merge_app))
        binding.pagesView.setPageListener(this)
        // Each row's itemId is the store's client_id, which is how onItemClick finds the store
        // again.
        binding.pagesView.createPageList(stores.mapTo(ArrayList()) {
            AMSPageListValue().apply { itemId = it.client_id; itemTitle = it.app_name }
        })
    }

    override fun onItemClick(positionItem: AMSPageListValue) {
        // A row whose id matches no store is ignored; with duplicate client ids the first store
        // wins.
        val store = stores.firstOrNull { it.client_id == positionItem.itemId } ?: return
        val launchScreen = parentFragmentManager.fragments.filterIsInstance<LaunchScreenFragment>().firstOrNull()
        // When a launch screen is present the pick is handed to it and nothing below runs.
        if (launchScreen != null) {
            launchScreen.saveMultisiteCredentials(store.client_id.orEmpty(), store.secret.orEmpty(), store.app_name.orEmpty())
            return
        }
        val context = requireContext()
        // Offline, the cached settings stay: the same check and toast as LaunchScreenFragment.saveMultisiteCredentials
        if (!AppLogger.isNetworkAvailable(context)) {
            AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.network_error_wishlist)) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
            return
        }
        // The credentials and both multisite flags are written before the cached settings are
        // removed and MainActivity starts, so all of them are in place when the new task begins.
        AppLogger.saveCredentials(context, store.client_id.orEmpty(), store.secret.orEmpty())
        PreferenceHelper.savePreference("1", "multiSite", context)
        PreferenceHelper.savePreference(store.app_name.orEmpty(), "MergeAppName", context)
        context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).edit { putBoolean("multisite_selected", true) }
        AppLogger.isStoreSwitched = true
        APIData.getInstance().removeSettingsData(context)
        // CLEAR_TASK with NEW_TASK finishes every activity of the current task, so the app starts
        // fresh rather than coming back to this screen.
        startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onArrowClicked(positionItem: AMSPageListValue) {}

    override fun onRefreshButtonClick() {}

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        BackPressCallback(this, 5).handleOnBackPressed()
    }

    override fun onRightButtonClick(rightButton: AMSTitleBar.RightButtonType) {}
}
