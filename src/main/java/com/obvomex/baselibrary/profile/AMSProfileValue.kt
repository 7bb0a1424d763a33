/*
 * A mutable holder that the profile view reads each time it draws. The flags choose which rows
 * appear and the strings fill them. Every flag and string defaults to off or empty, except
 * isLoginEnabled, which defaults to true.
 */
package com.obvomex.baselibrary.profile

import com.obvomex.baselibrary.titlebar.AMSTitleBar

/** Configuration of the profile screen. */
class AMSProfileValue {
    /**
     * While this is null, taps on the profile page have no effect.
     */
    var listener: AMSProfileListener? = null
    var leftButtonType: AMSTitleBar.LeftButtonType = AMSTitleBar.LeftButtonType.NONE
    var isLoginEnabled: Boolean = true
    /**
     * The profile view also sets this to false after a successful logout or account deletion.
     */
    var isLoggedIn: Boolean = false
    var isChatEnabled: Boolean = false
    var isWishlistEnabled: Boolean = false
    var isRewardsEnabled: Boolean = false
    var isAddressEnabled: Boolean = false
    var isOrdersEnabled: Boolean = false
    var isBookmarkEnabled: Boolean = false
    var isChangePasswordEnabled: Boolean = false
    var titleBarHeading: String = ""
    var guestLabel: String = ""
    var loginLabel: String = ""
    var name: String = ""
    var email: String = ""
    var rewardsLabel: String = ""
    var rewardsPoints: String = ""
    var wishlistLabel: String = ""
    var ordersLabel: String = ""
    var addressLabel: String = ""
    var changePasswordLabel: String = ""
    var logoutLabel: String = ""
    var deleteAccountLabel: String = ""
    var settingsLabel: String = ""
    var chatLabel: String = ""
    /**
     * When this is empty, the chat row is drawn without an icon.
     */
    var chatImageUrl: String = ""
    var bookmarkLabel: String = ""
    var appVersion: String = ""
}
