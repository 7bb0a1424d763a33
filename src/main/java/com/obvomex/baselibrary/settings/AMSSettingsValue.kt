/*
 * Every field is a public var with a default (strings empty, flags false, listener null, left
 * button NONE), so a caller sets only what it needs. Offline mode and notifications each keep two
 * separate flags, one for whether the item is enabled and one for its toggle's checked state; the
 * two are set independently.
 */
package com.obvomex.baselibrary.settings

import com.obvomex.baselibrary.titlebar.AMSTitleBar

/** Configuration of the settings screen. */
class AMSSettingsValue {
    var settingsListener: AMSSettingsListener? = null
    var titleBarLeftButton: AMSTitleBar.LeftButtonType = AMSTitleBar.LeftButtonType.NONE
    var titleHeading: String = ""
    var version: String = ""
    var isOfflineModeEnabled: Boolean = false
    var isOfflineModeToggleChecked: Boolean = false
    var isNotificationsEnabled: Boolean = false
    var isNotificationsToggleChecked: Boolean = false
    var isChatEnabled: Boolean = false
    var chatLabel: String = ""
    var isTncEnabled: Boolean = false
    var isLanguageEnabled: Boolean = false
    var languageText: String = ""
    var isMultisiteEnabled: Boolean = false
    var mergeAppLabel: String = ""
    var mergeAppName: String = ""
    var isShowCurrency: Boolean = false
    var currencyValue: String = ""
    var isAppearanceEnabled: Boolean = false
    var pushNotificationsLabel: String = ""
    var offlineModeLabel: String = ""
    var notificationsLabel: String = ""
    var currencyLabel: String = ""
    var languageLabel: String = ""
    var tncLabel: String = ""
}
