/*
 * Callbacks of the language picker: the title-bar left button, and a picked language with
 * callbacks for a dismissed or confirmed change.
 */
package com.obvomex.baselibrary.language

import com.obvomex.baselibrary.titlebar.AMSTitleBar

interface AMSLanguageListener {
    fun onLeftButtonClicked(leftButton: AMSTitleBar.LeftButtonType)

    fun onLanguageSelected(
        languageName: String,
        languageCode: String,
        languageTitle: String,
        onBottomSheetDismiss: () -> Unit,
        onLanguageChangeConfirm: () -> Unit
    )
}
