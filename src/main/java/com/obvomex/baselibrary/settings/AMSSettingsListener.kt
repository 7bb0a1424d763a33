/*
 * Callbacks the settings screen sends to its host: one method per item clicked, the offline
 * toggle's new checked state, and the title bar's left button.
 */
package com.obvomex.baselibrary.settings

import com.obvomex.baselibrary.titlebar.AMSTitleBar

interface AMSSettingsListener {
    fun onPushNotificationClicked()

    fun onOfflineModeClicked(isChecked: Boolean)

    fun onChatClicked()

    fun onLanguageClicked()

    fun onMultiSiteClicked()

    fun onAppearanceClicked()

    fun onDeleteAccountClicked()

    fun onTermsConditionsClicked()

    fun onLeftButtonClicked(leftButton: AMSTitleBar.LeftButtonType)
}
