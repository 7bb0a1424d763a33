/*
 * Renders a profile page from an AMSProfileValue on top of the titled compose base class.
 * createProfileView passes the value's left-button type, its heading and the value itself to show,
 * and a left-button tap is forwarded to the value's listener. Content derives every row from the
 * value's flags. The header switches between the user's name and email and a guest label, and the
 * password, logout and delete rows appear only while logged in.
 */
package com.obvomex.baselibrary.profile

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSActionButton
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSTitledComposeView
import com.obvomex.baselibrary.utils.headingStyle
import com.obvomex.baselibrary.utils.paragraphStyle

/**
 * The profile screen: the user (or the guest with a login button) and the rows
 * [AMSProfileValue] enables. Taps go to [AMSProfileValue.listener]; after a confirmed logout or
 * account deletion the screen shows the guest.
 */
class AMSProfileComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AMSTitledComposeView<AMSProfileValue>(context, attrs) {

    fun createProfileView(profileValue: AMSProfileValue) {
        show(profileValue.leftButtonType, profileValue.titleBarHeading, profileValue)
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        // The tap is dropped when no value has been shown yet or when the value has no listener.
        value?.listener?.onTitleBarLeftButtonClick(leftButton)
    }

    private fun showGuest(value: AMSProfileValue) {
        // isLoggedIn is a plain field that Compose does not track, so revision is bumped
        // afterwards to have the page redrawn as the guest. This changes the AMSProfileValue that
        // was given to Content.
        value.isLoggedIn = false
        revision++
    }

    @Composable
    override fun Content(value: AMSProfileValue) {
        // A null listener leaves every row and button visible but without effect.
        val listener = value.listener
        // The whole page is one scrolling column rather than a lazy list, so every enabled row is
        // composed at once.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AMSThemeColorUtils.getDefaultBackgroundColor())
                .verticalScroll(rememberScrollState())
        ) {
            if (value.isLoggedIn) {
                Column(modifier = Modifier.fillMaxWidth().clickable { listener?.editProfile() }.padding(16.dp)) {
                    // trim removes blanks at both ends, so " Ann " is shown as "Ann".
                    Text(value.name.trim(), style = headingStyle(20))
                    Text(value.email, style = paragraphStyle(14, AMSThemeColorUtils.getPostDateTextColor()))
                }
            } else {
                Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(value.guestLabel, style = headingStyle(20), modifier = Modifier.weight(1f))
                    // The login button appears only for a guest and only while isLoginEnabled is
                    // true, which is its default.
                    if (value.isLoginEnabled) {
                        AMSActionButton(value.loginLabel) { listener?.openLoginScreen() }
                    }
                }
            }
            Divider(color = AMSThemeColorUtils.getPostBorderColor())
            // onClick is null, so the rewards row shows its label and points but gives no touch
            // feedback.
            if (value.isRewardsEnabled) ProfileRow(value.rewardsLabel, value.rewardsPoints, onClick = null)
            if (value.isWishlistEnabled) ProfileRow(value.wishlistLabel) { listener?.openWishlistScreen() }
            if (value.isOrdersEnabled) ProfileRow(value.ordersLabel) { listener?.openOrdersScreen() }
            if (value.isAddressEnabled) ProfileRow(value.addressLabel) { listener?.openAddressScreen() }
            if (value.isBookmarkEnabled) ProfileRow(value.bookmarkLabel) { listener?.openBookmark() }
            // The chat icon is drawn only when chatImageUrl is non-empty.
            if (value.isChatEnabled) ProfileRow(value.chatLabel, iconUrl = value.chatImageUrl) { listener?.openChatScreen() }
            // Settings is the one row that appears whatever the flags and login state are.
            ProfileRow(value.settingsLabel) { listener?.openSettingsScreen() }
            if (value.isLoggedIn) {
                if (value.isChangePasswordEnabled) ProfileRow(value.changePasswordLabel) { listener?.openChangePasswordScreen() }
                // The listener decides when logout succeeded and then calls the lambda. If it
                // never calls it, the page stays on the logged-in view.
                ProfileRow(value.logoutLabel) { listener?.logout { showGuest(value) } }
                // Works like logout: the guest view appears only after the listener runs the
                // success callback.
                ProfileRow(value.deleteAccountLabel) { listener?.deleteAccount { showGuest(value) } }
            }
            Text(value.appVersion, style = paragraphStyle(12, AMSThemeColorUtils.getPostDateTextColor()), modifier = Modifier.padding(16.dp))
        }
    }

    @Composable
    private fun ProfileRow(label: String, detail: String = "", iconUrl: String = "", onClick: (() -> Unit)?) {
        // clickable is added only when a handler is given, so rows with onClick null get no
        // ripple.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon slot exists only for a non-empty URL, so rows without one start directly
            // with the label.
            if (iconUrl.isNotEmpty()) {
                Image(rememberAsyncImagePainter(iconUrl), contentDescription = null, modifier = Modifier.padding(end = 12.dp).size(22.dp))
            }
            Text(label, style = paragraphStyle(15), modifier = Modifier.weight(1f))
            // The detail text is right-aligned by the label's weight and is omitted when empty.
            if (detail.isNotEmpty()) Text(detail, style = paragraphStyle(14, AMSThemeColorUtils.getPostDateTextColor()))
        }
        // Each row draws its own divider beneath it, including the last one.
        Divider(color = AMSThemeColorUtils.getPostBorderColor())
    }
}
