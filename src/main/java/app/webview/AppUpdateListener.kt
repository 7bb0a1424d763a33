/*
 * Answers a Play update check for the splash screen. An available update that allows the immediate
 * type starts Google Play's full-screen update flow, whose result goes to the fragment's
 * intentSenderLauncher. Any other answer lets the splash continue.
 */
package app.webview

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/** The forced update: starts the immediate update when one is available, otherwise the splash goes on. */
class AppUpdateListener(
    private val appUpdateManager: AppUpdateManager,
    private val fragment: SplashFragment
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        // An update that allows only the flexible type also ends in delayedNavigate, so the splash
        // goes on.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            appUpdateManager.startUpdateFlowForResult(
                info,
                fragment.intentSenderLauncher,
                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
            )
        } else {
            fragment.delayedNavigate()
        }
    }
}
