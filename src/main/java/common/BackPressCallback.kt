/*
 * Handles the system back press for whatever screen registers it, and is enabled from construction
 * because OnBackPressedCallback receives true. handleOnBackPressed casts the stored object to the
 * class its type number names. It then delegates to that object, removes a fragment through
 * HomeActivity, pops the fragment back stack, shows the exit prompt, or finishes activities.
 * Errors raised inside each try are only printed.
 */
package common

import android.view.View
import androidx.activity.OnBackPressedCallback

import app.dortevan.android.ui.activities.HomeActivity

import app.webview.ActivityExitFragment
import app.webview.ChatFragment
import app.webview.EmptyFragment
import app.webview.FullViewFragment
import app.webview.LaunchScreenFragment
import app.webview.LoginFragment
import app.webview.MultisiteStoresFragment

/**
 * Back-press handler shared by several screens; [type] selects the behaviour applied to [fragment]:
 * 0 a BaseFragment's own, 1 HomeActivity's exit prompt, 2 ActivityExitFragment, 3 ChatFragment, 4 EmptyFragment,
 * 5 MultisiteStoresFragment, 6 FullViewFragment, 7 LaunchScreenFragment, any other LoginFragment.
 */
class BackPressCallback(val fragment: Any, val type: Int) :
    OnBackPressedCallback(true) {

    /**
     * The object must match its type number. Type 0 has no try, and types 3, 5, 6 and the default
     * cast before their try, so a mismatch there throws ClassCastException to the dispatcher
     * instead of being printed.
     */
    override fun handleOnBackPressed() {
        when (type) {
            0 -> {
                (fragment as BaseFragment<*, *, *>).handleBackPress()
            }
            1 -> {
                try {
                    (fragment as HomeActivity).showExitPrompt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity, so the app leaves instead of returning to an earlier screen.
            2 -> {
                try {
                    (fragment as ActivityExitFragment).requireActivity().finishAffinity()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                val fragmentChat = fragment as ChatFragment
                try {
                    // The chat view sees the back press first. A null chatView only skips this
                    // call; the removal or the prompt below still happens.
                    fragmentChat.chatView?.onBackPressed()
                    // Off the root tab, the chat icon is made visible again before the fragment is
                    // removed, so the icon returns once the chat closes. On the root tab, back
                    // asks whether to exit.
                    if (!fragmentChat.isRootTab) {
                        (fragmentChat.requireActivity() as HomeActivity).setChatIconVisibility(
                            View.VISIBLE
                        )
                        (fragmentChat.requireActivity() as HomeActivity).removeFragment(
                            fragmentChat
                        )
                    } else {
                        (fragmentChat.requireActivity() as HomeActivity).showExitPrompt()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                // finish closes only this activity, so an earlier activity in the task is shown
                // again.
                try {
                    (fragment as EmptyFragment).requireActivity().finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            5 -> {
                val backStackFragment = fragment as MultisiteStoresFragment
                try {
                    // Inside HomeActivity the fragment is removed through removeFragment. Any
                    // other host pops the top entry of its own back stack.
                    if (backStackFragment.requireActivity() is HomeActivity) {
                        (backStackFragment.requireActivity() as HomeActivity).removeFragment(
                            backStackFragment
                        )
                    } else {
                        backStackFragment.requireActivity().supportFragmentManager.popBackStack()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            6 -> {
                val fullViewFragment = fragment as FullViewFragment
                try {
                    // The bottom bar visibility is refreshed before removal, and only when the
                    // host is HomeActivity.
                    if (fullViewFragment.requireActivity() is HomeActivity) {
                        (fullViewFragment.requireActivity() as HomeActivity).updateBottomBarVisibility()
                        (fullViewFragment.requireActivity() as HomeActivity).removeFragment(
                            fullViewFragment
                        )
                    } else {
                        fullViewFragment.requireActivity().supportFragmentManager.popBackStack()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            7 -> {
                try {
                    (fragment as LaunchScreenFragment).requireActivity().finishAffinity()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val loginFragment = fragment as LoginFragment
                try {
                    // A null anywhere in the settings chain makes this false. For example, null or
                    // 0 leads to finishAffinity, while 1 inside HomeActivity removes only the
                    // login fragment.
                    val guestBrowsingAllowed =
                        loginFragment.settings?.general1?.login_settings?.guest_browsing_allowed_bool == 1
                    if (loginFragment.requireActivity() is HomeActivity && guestBrowsingAllowed) {
                        (loginFragment.requireActivity() as HomeActivity).removeFragment(
                            loginFragment
                        )
                    } else {
                        loginFragment.requireActivity().finishAffinity()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
