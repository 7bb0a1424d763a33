package app.webview

import android.os.Handler
import android.os.Looper
import android.view.View
import app.dortevan.android.MainActivity
import app.dortevan.android.network.APIData
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import composables.TagsComposeContent
import renlezo.AppLogger

// Runs one of the splash screen steps, picked by mode
class MainScreenTask(private val splashFragment: SplashFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if (splashFragment.isAdded && splashFragment.context != null) {
                    val settingsData = APIData.getInstance().getSettingsData(splashFragment.requireContext())
                    settingsData?.let {
                        if (it.appMonetizationData != null) {
                            APIData.getInstance().setAdvertisementsData(splashFragment.requireContext(), it.appMonetizationData!!)
                            val ads = it.appMonetizationData?.filterTo(ArrayList()) { ad -> ad.adStatus.equals("active") && ad.type.equals("app_open") } ?: ArrayList()
                            AppLogger.log("Ads Size === " + ads.size)
                            if (ads.isNotEmpty()) {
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
            1 -> {
                if (splashFragment.isAdded && splashFragment.context != null) {
                    if (splashFragment.shouldCheckAppUpdate) {
                        val settingsData = APIData.getInstance().getSettingsData(splashFragment.requireContext())
                        if (settingsData?.general1?.force_app_to_update_latest_version != null) {
                            val forceUpdate = settingsData.general1?.force_app_to_update_latest_version
                            if (forceUpdate == 1) {
                                try {
                                    val appUpdateManager = AppUpdateManagerFactory.create(splashFragment.requireContext())
                                    val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                                    AppLogger.log("Checking for updates")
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
            2 -> {
                if (splashFragment.isAdded && splashFragment.activity != null) {
                    val fragmentManager = splashFragment.requireActivity().supportFragmentManager
                    if (!fragmentManager.isStateSaved) {
                        splashFragment.addFragment(LaunchScreenFragment())
                    } else {
                        val mainHandler = Handler(Looper.getMainLooper())
                        val myRunnable = Runnable { splashFragment.addFragment(LaunchScreenFragment()) }
                        mainHandler.postDelayed(myRunnable, 100)
                    }
                }
            }
            3 -> {
                if (splashFragment.activity is MainActivity) {
                    if (splashFragment.isAdded) {
                        (splashFragment.activity as MainActivity).updateFloatingIconVisibility()
                    }
                }
            }
            4 -> {
                if (splashFragment.activity is MainActivity) {
                    if (splashFragment.isAdded) {
                        val mainActivity = splashFragment.requireActivity() as MainActivity
                        mainActivity.composeView.visibility = View.VISIBLE
                        mainActivity.updateFloatingIconVisibility()
                        mainActivity.composeView.setContent {
                            TagsComposeContent(viewModel = mainActivity.mainActivityViewModel)
                        }
                    }
                }
            }
            5 -> splashFragment.openFragmentFromSplash()
            else -> splashFragment.openFragmentFromSplash()
        }
    }
}
