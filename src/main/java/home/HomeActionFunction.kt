/*
 * Holds the callbacks HomeActivity passes around, chosen by kind. Kinds 0, 3 and every kind above
 * 2 show their String argument as a short toast. Kind 1 reacts to a connectivity change by
 * downloading a language model and gives a new instance of this class (kind 3 or 4) as that
 * download's callback, so its result comes back as a toast. Kind 2 launches the MIUI permission
 * editor when told the device is Xiaomi.
 */
package home

import android.content.Intent
import android.widget.Toast
import app.dortevan.android.R
import app.dortevan.android.ui.activities.HomeActivity
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import renlezo.AppColors

/**
 * HomeActivity's callbacks; [kind] 0, 3 and 4: a message translated into the app's language, shown as a toast;
 * 1: the network state (in offline mode the user is told "back online" or "offline"); 2: whether the device is
 * a Xiaomi one, which then opens its permission editor for the app.
 */
class HomeActionFunction(val activity: HomeActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val homeActivity = activity
        when (kind) {
            0 -> {
                // Casting a null or a non-String value throws, so callers must always pass a
                // String.
                val message = value as String
                Toast.makeText(homeActivity, message, Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val connected = value as Boolean?
                    if (AppColors.isOfflineMode(homeActivity) && connected != null) {
                        homeActivity.updateAllAppsIconVisibility(homeActivity.allApps)
                        // When connected, the Hindi model downloads unless skipLanguageDownload is
                        // set. When disconnected, the English model always downloads, whatever the
                        // flag says.
                        if (connected) {
                            if (!AppColors.skipLanguageDownload) {
                                 AMSLanguageUtils.downloadLanguageStaticModel(
                            homeActivity.getString(R.string.translation_model_hindi),
                            HomeActionFunction(homeActivity, 3)
                        )
                    }
                        } else AMSLanguageUtils.downloadLanguageStaticModel(
                        homeActivity.getString(R.string.translation_model_english),
                            HomeActionFunction(homeActivity, 4)
                        )
                    }
                    // The flag is cleared on every kind-1 call, even when the block above was
                    // skipped, so it suppresses at most one connected-state download.
                    AppColors.skipLanguageDownload = false

            }
            2 -> {
                // A null value makes this cast throw, so the callback needs a definite true or
                // false.
                val isXiaomi = value as Boolean
                    if (isXiaomi) {
                        val myIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
                        // This explicit component targets MIUI's security center. On devices
                        // without it, startActivity throws ActivityNotFoundException.
                        myIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                        myIntent.putExtra("extra_pkgname", homeActivity.packageName)
                        homeActivity.startActivity(myIntent)
                    }

            }
            3 -> {
                val messages = value as String
                Toast.makeText(homeActivity, messages, Toast.LENGTH_SHORT).show()

            }
            else -> {
                val message = value as String
                Toast.makeText(homeActivity, message, Toast.LENGTH_SHORT).show()

            }
        }
    }
}
