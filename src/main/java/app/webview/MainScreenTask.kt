/*
 * Each instance is a Runnable fixed to one mode constant, and it acts only on the splash fragment
 * it holds. Most branches first check that the fragment is still added, so a late run after it has
 * left does nothing. The ADS and UPDATE_CHECK branches read the settings held by APIData. They
 * either hand off to further steps (tryNextFetch, the Play update listeners) or move on with
 * navigateIfAttached or delayedNavigate. Any mode value outside the constants behaves like
 * OFFLINE_SCREEN.
 */
package app.webview

import android.os.Handler
import android.os.Looper
import android.view.View
import app.dortevan.android.MainActivity
import app.dortevan.android.network.APIData
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import composables.TagsComposeContent
import renlezo.AppLogger

// Runs one of the splash screen steps, picked by mode: the app-open ads, then the launch screen ([ADS]); the forced
// update check ([UPDATE_CHECK]); the launch screen ([LAUNCH_SCREEN]); the floating icon ([FLOATING_ICON]); the tags
// bar ([TAGS_BAR]); the offline screen ([OFFLINE_SCREEN])
class MainScreenTask(private val splashFragment: SplashFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            ADS -> {
                // requireContext() below would throw if the fragment were detached, hence this
                // guard.
                if (splashFragment.isAdded && splashFragment.context != null) {
                    val settingsData = APIData.getInstance().getSettingsData(splashFragment.requireContext())
                    // With no settings available, this branch does nothing.
                    settingsData?.let {
                        if (it.appMonetizationData != null) {
                            // The full monetization list is stored before it is filtered.
                            APIData.getInstance().setAdvertisementsData(splashFragment.requireContext(), it.appMonetizationData!!)
                            // Only entries with adStatus "active" and type "app_open" qualify.
                            // Example: [active app_open, inactive app_open, active banner] leaves
                            // 1 ad.
                            val ads = it.appMonetizationData?.filterTo(ArrayList()) { ad -> ad.adStatus.equals("active") && ad.type.equals("app_open") } ?: ArrayList()
                            AppLogger.log("Ads Size === " + ads.size)
                            if (ads.isNotEmpty()) {
                                // The qualifying ads are tried starting from index 0, with the
                                // settings passed along.
                                splashFragment.tryNextFetch(0,ads , it)
                            } else {
                                splashFragment.navigateIfAttached()
                            }
                        } else {
                            splashFragment.navigateIfAttached()
                        }
                    }
                }
            }
            UPDATE_CHECK -> {
                if (splashFragment.isAdded && splashFragment.context != null) {
                    // There are three gates: the fragment flag, a non-null setting, and a value of
                    // exactly 1. Failing any of them skips the check and calls delayedNavigate. A
                    // value of 0 or 2, for example, goes straight to navigation.
                    if (splashFragment.shouldCheckAppUpdate) {
                        val settingsData = APIData.getInstance().getSettingsData(splashFragment.requireContext())
                        if (settingsData?.general1?.force_app_to_update_latest_version != null) {
                            val forceUpdate = settingsData.general1?.force_app_to_update_latest_version
                            if (forceUpdate == 1) {
                                try {
                                    val appUpdateManager = AppUpdateManagerFactory.create(splashFragment.requireContext())
                                    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                                    AppLogger.log("Checking for updates")
                                    // On success, AppUpdateListener gets the manager and fragment.
                                    // On failure, AppUpdateCallback logs the error and calls
                                    // delayedNavigate.
                                    appUpdateInfoTask.addOnSuccessListener(AppUpdateListener(appUpdateManager, splashFragment))
                                    appUpdateInfoTask.addOnFailureListener(AppUpdateCallback(splashFragment))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                splashFragment.delayedNavigate()
                            }
                        } else {
                            splashFragment.delayedNavigate()
                        }
                    } else {
                        splashFragment.delayedNavigate()
                    }
                }
            }
            LAUNCH_SCREEN -> {
                if (splashFragment.isAdded && splashFragment.activity != null) {
                    val fragmentManager = splashFragment.requireActivity().supportFragmentManager
                    // Fragment transactions committed after state is saved throw, so in that case
                    // the add is retried once 100 ms later on the main looper.
                    if (!fragmentManager.isStateSaved) {
                        splashFragment.addFragment(LaunchScreenFragment())
                    } else {
                        val mainHandler = Handler(Looper.getMainLooper())
                        val myRunnable = Runnable { splashFragment.addFragment(LaunchScreenFragment()) }
                        mainHandler.postDelayed(myRunnable, 100)
                    }
                }
            }
            FLOATING_ICON -> {
                // Runs only when the host is MainActivity and the fragment is still added.
                if (splashFragment.activity is MainActivity) {
                    if (splashFragment.isAdded) {
                        (splashFragment.activity as MainActivity).updateFloatingIconVisibility()
                    }
                }
            }
            TAGS_BAR -> {
                if (splashFragment.activity is MainActivity) {
                    if (splashFragment.isAdded) {
                        val mainActivity = splashFragment.requireActivity() as MainActivity
                        // The compose view is made visible and the floating icon refreshed before
                        // the tags content is set.
                        mainActivity.composeView.visibility = View.VISIBLE
                        mainActivity.updateFloatingIconVisibility()
                        mainActivity.composeView.setContent {
                            TagsComposeContent(viewModel = mainActivity.mainActivityViewModel)
                        }
                    }
                }
            }
            OFFLINE_SCREEN -> splashFragment.openFragmentFromSplash()
            else -> splashFragment.openFragmentFromSplash()
        }
    }

    /**
     * Callers pick a step by passing one of these values as mode; they must stay distinct.
     */
    companion object {
        const val ADS = 0
        const val UPDATE_CHECK = 1
        const val LAUNCH_SCREEN = 2
        const val FLOATING_ICON = 3
        const val TAGS_BAR = 4
        const val OFFLINE_SCREEN = 5
    }
}
