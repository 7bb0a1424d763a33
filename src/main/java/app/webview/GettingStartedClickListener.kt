/*
 * Handles a getting-started button in one of two ways, chosen by the action code. SKIP loads the
 * stored default credentials and moves on to the splash screen. Any other code opens the client
 * portal sign-in page in a Custom Tab.
 */
package app.webview

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import app.dortevan.android.R
import app.dortevan.android.network.API
import renlezo.AppLogger
import preferences.PreferenceHelper

class GettingStartedClickListener(
    private val host: GettingStartedFragment,
    private val clickAction: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickAction) {
            SKIP -> {
                // Both stored defaults must differ from "0" before either one replaces the API
                // credentials. Otherwise the values already in API are kept, and those are still
                // persisted below.
                if (PreferenceHelper.getPreference(
                        "default_client_id",
                        host.requireContext()
                    ) != "0" && PreferenceHelper.getPreference(
                        "default_client_secret",
                        host.requireContext()
                    ) != "0"
                ) {
                    API.AMS_CLIENT_ID = PreferenceHelper.getPreference(
                        "default_client_id",
                        host.requireContext()
                    )
                    API.AMS_CLIENT_SECRET = PreferenceHelper.getPreference(
                        "default_client_secret",
                        host.requireContext()
                    )
                }
                AppLogger.storeCredentials(
                    host.requireContext(),
                    API.AMS_CLIENT_ID,
                    API.AMS_CLIENT_SECRET
                )
                // The progress bar is shown before the splash fragment is added, and FromSkip =
                // true is put in that fragment's arguments.
                host.binding.progressBar.visibility = View.VISIBLE
                host.addFragment( SplashFragment().apply {
                    arguments = Bundle().apply { putBoolean("FromSkip", true) }
                })
            }

            else -> try {
                @SuppressLint("HardwareIds")
                val androidId = Settings.Secure.getString(
                    host.requireActivity().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                val context = host.requireContext()
                // MainActivity takes the portal's answer to this sign-in only
                PreferenceHelper.savePreference("1", "portal_sign_in", context)
                // For an id of abc, the URL is CLIENT_PORTAL_URL +
                // "sign-in?deviceid=abc&os=android&appType=<store string>&currentMillis=<now>".
                // The timestamp makes each launched URL differ.
                val url = API.CLIENT_PORTAL_URL + "sign-in?deviceid=" + androidId +
                        "&os=" + "android" + "&appType=" + host.getString(R.string.ams_store) +
                        "&currentMillis=" + System.currentTimeMillis()
                CustomTabsIntent.Builder().build().launchUrl(
                    context,
                    Uri.parse(url)
                )
            } catch (e: Exception) {
                // Failures are only printed. If the launch itself fails, the portal_sign_in flag
                // saved above stays set.
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val SKIP = 0
    }
}
