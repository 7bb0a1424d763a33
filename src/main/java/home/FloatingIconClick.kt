/*
 * Handles taps on HomeActivity's floating icons. Kind 0 gives haptic feedback on the all-apps view
 * and then logs out. Every other kind builds a ChatFragment with arguments and shows it as a
 * sub-fragment of the activity.
 */
package home

import android.os.Bundle
import android.view.HapticFeedbackConstants
import androidx.fragment.app.Fragment
import app.webview.ChatFragment
import app.dortevan.android.network.API
import app.dortevan.android.ui.activities.HomeActivity
import renlezo.AppLogger

/** A tap on HomeActivity's floating icons: [kind] 0 the "all apps" icon (back to AuthActivity), 1 the chat icon. */
class FloatingIconClick(val activity: HomeActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        val homeActivity = activity
        when (kind) {
            0 -> {
                val view = homeActivity.allApps
                    // The feedback runs on the all-apps view before logout, so the tap is felt
                    // before the screen changes.
                    view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                homeActivity.logout()

            }
            else -> {
                AppLogger.log("Inside Click chat")
                val chatFragment: Fragment = ChatFragment()
                val bundle = Bundle()
                // Any kind other than 0 reaches this branch, and the chat always opens here with
                // FROM_BOTTOM set to false.
                bundle.putBoolean(API.FROM_BOTTOM, false)
                chatFragment.arguments = bundle
                homeActivity.showSubFragment(chatFragment)

            }
        }
    }
}
