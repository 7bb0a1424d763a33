/*
 * Renders a settings page from an AMSSettingsValue on top of the titled compose base class.
 * createSettingsUi passes the value's left button and heading to show, and the left-button tap
 * goes to the value's settingsListener. Content builds a row for each enabled flag. Plain rows and
 * the push switch only notify the listener, while the offline switch also stores its new state on
 * the value.
 */
package com.obvomex.baselibrary.settings

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSTitledComposeView
import com.obvomex.baselibrary.utils.headingStyle
import com.obvomex.baselibrary.utils.paragraphStyle

/**
 * The settings screen: the rows [AMSSettingsValue] enables (notifications, offline mode, chat,
 * language, merged apps, currency, appearance, terms) and the app version. Taps and toggles go
 * to its [AMSSettingsValue.settingsListener].
 */
class AMSSettingsComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AMSTitledComposeView<AMSSettingsValue>(context, attrs) {

    /** Shows [settingsValue]; called again when its toggles changed outside. */
    fun createSettingsUi(settingsValue: AMSSettingsValue) {
        show(settingsValue.titleBarLeftButton, settingsValue.titleHeading, settingsValue)
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        // The tap is dropped when no value has been shown yet or when the value has no
        // settingsListener.
        value?.settingsListener?.onLeftButtonClicked(leftButton)
    }

    @Composable
    override fun Content(value: AMSSettingsValue) {
        // A null listener leaves rows visible but without effect. The offline switch still flips,
        // because that happens before the listener call.
        val listener = value.settingsListener
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AMSThemeColorUtils.getDefaultBackgroundColor())
                .verticalScroll(rememberScrollState())
        ) {
            if (value.isNotificationsEnabled) {
                // The section heading and the push switch appear only together, both under
                // isNotificationsEnabled.
                Text(value.notificationsLabel, style = headingStyle(13, AMSThemeColorUtils.getPostDateTextColor()),
                    modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 4.dp))
                // The new checked value is ignored here. The switch keeps showing
                // isNotificationsToggleChecked until the host changes the value and shows it
                // again.
                SwitchRow(value.pushNotificationsLabel, value.isNotificationsToggleChecked) { listener?.onPushNotificationClicked() }
            }
            if (value.isOfflineModeEnabled) {
                SwitchRow(value.offlineModeLabel, value.isOfflineModeToggleChecked) {
                    // The new state is stored and revision is bumped before the listener runs, so
                    // the switch redraws in its new position even if the host does nothing. The
                    // host receives the new state as the argument.
                    value.isOfflineModeToggleChecked = it
                    revision++
                    listener?.onOfflineModeClicked(it)
                }
            }
            if (value.isChatEnabled) SettingsRow(value.chatLabel) { listener?.onChatClicked() }
            if (value.isLanguageEnabled) SettingsRow(value.languageLabel, value.languageText) { listener?.onLanguageClicked() }
            if (value.isMultisiteEnabled) SettingsRow(value.mergeAppLabel, value.mergeAppName) { listener?.onMultiSiteClicked() }
            // onClick is null, so the currency row is display-only.
            if (value.isShowCurrency) SettingsRow(value.currencyLabel, value.currencyValue, null)
            // Unlike the other rows, this label comes from the library's string resources and not
            // from the value.
            if (value.isAppearanceEnabled) SettingsRow(stringResource(R.string.ams_appearance)) { listener?.onAppearanceClicked() }
            if (value.isTncEnabled) SettingsRow(value.tncLabel) { listener?.onTermsConditionsClicked() }
            // The version line is always shown, even when every flag above it is off.
            Text(
                text = value.version,
                style = paragraphStyle(12, AMSThemeColorUtils.getPostDateTextColor()),
                modifier = Modifier.padding(16.dp)
            )
        }
    }

    @Composable
    private fun SettingsRow(label: String, detail: String = "", onClick: (() -> Unit)?) {
        // clickable is added only when a handler is given, so a null onClick means no ripple or
        // touch feedback.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(label, style = paragraphStyle(15), modifier = Modifier.weight(1f))
            if (detail.isNotEmpty()) Text(detail, style = paragraphStyle(14, AMSThemeColorUtils.getPostDateTextColor()))
        }
        Divider(color = AMSThemeColorUtils.getPostBorderColor())
    }

    @Composable
    private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        // Only the Switch reacts to touch, not the label. Its position follows the checked
        // argument, so it moves only when the caller's onChange updates the source of that value.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(label, style = paragraphStyle(15), modifier = Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = onChange)
        }
        Divider(color = AMSThemeColorUtils.getPostBorderColor())
    }
}
