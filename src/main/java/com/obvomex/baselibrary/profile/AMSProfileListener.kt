/*
 * Actions the profile screen hands to its host. deleteAccount and logout receive a callback that
 * the host runs on success, which lets the screen switch to the guest view.
 */
package com.obvomex.baselibrary.profile

import com.obvomex.baselibrary.titlebar.AMSTitleBar

interface AMSProfileListener {
    fun deleteAccount(onDeleteSuccess: () -> Unit)

    fun editProfile()

    fun logout(onLogoutSuccess: () -> Unit)

    fun onTitleBarLeftButtonClick(buttonType: AMSTitleBar.LeftButtonType)

    fun openAddressScreen()

    fun openBookmark()

    fun openChangePasswordScreen()

    fun openChatScreen()

    fun openLoginScreen()

    fun openOrdersScreen()

    fun openSettingsScreen()

    fun openWishlistScreen()
}
