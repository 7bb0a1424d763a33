/*
 * Shows a consent step during launch. Declining closes the app. Accepting stores the consent and
 * hands the settings from APIData to the launch screen, so that it carries on routing.
 */
package app.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.dortevan.android.databinding.FragmentActivityExitBinding
import app.dortevan.android.network.APIData
import common.BackPressCallback
import preferences.PreferenceHelper

/**
 * The consent form (settings' consent_form_feature, shown by LaunchScreenFragment.routeToNextScreen). Agreeing is
 * kept (pref consentData) and the launch goes on; Exit or back ([BackPressCallback] kind 2) leaves the app.
 */
class ActivityExitFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it is active only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentActivityExitBinding.inflate(inflater, container, false)
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        binding.btnDecline.setOnClickListener { requireActivity().finishAffinity() }
        binding.btnAccept.setOnClickListener {
            // Stored first, so the consent is kept even if the routing below does not run.
            PreferenceHelper.savePreference("1", "consentData", requireContext())
            val settings = APIData.getInstance().getSettingsData(requireContext())
            // Looks for the launch screen among this fragment's siblings in the parent manager. If
            // none is found, or the settings are null, accepting only saves the consent and this
            // screen stays.
            val launchScreen = parentFragmentManager.fragments.filterIsInstance<LaunchScreenFragment>().firstOrNull()
            if (settings != null) launchScreen?.routeToNextScreen(settings)
        }
        return binding.root
    }
}
