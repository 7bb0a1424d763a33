/*
 * Holds the texts, flags, colours and layout choices that a login screen reads. Every field is a
 * plain mutable property with a default value. The cancel-button and stacked-icon flags can be
 * changed only through their setter methods.
 */
package com.obvomex.baselibrary.login

import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel
import com.obvomex.baselibrary.utils.AMSViewUtils

/** Configuration of the login screen. */
class AMSLoginValue {
    var backgroundImage: String? = null
    var appLogoImage: String? = null
    var andText: String = ""
    var continueButtonText: String = ""
    var emailHint: String = ""
    var forgotPasswordString: String = ""
    var newPasswordHint: String = ""
    var passwordHint: String = ""
    var privacyPolicyText: String = ""
    var termsAndConditionsText: String = ""
    var tncFullText: String = ""
    var emptyEmailErrorString: String = ""
    var invalidEmailErrorString: String = ""
    var emptyPasswordErrorString: String = ""
    var offlineErrorString: String = ""
    var invalidPasswordLengthErrorMessage: String = ""
    var isFacebookLoginEnabled: Boolean = false
    var isGoogleLoginEnabled: Boolean = false
    /**
     * This is the only Boolean in this class that defaults to true.
     */
    var isShowEmailGroup: Boolean = true
    var isShowOrGroup: Boolean = false
    var isShowSocialIcon: Boolean = false
    var isTncEnabled: Boolean = false
    var showForgotPassword: Boolean = false
    var layoutPosition: AMSViewUtils.LoginLayoutPosition = AMSViewUtils.LoginLayoutPosition.CENTER
    var socialIconShape: AMSViewUtils.SocialLoginIconType = AMSViewUtils.SocialLoginIconType.CIRCLE
    /**
     * Defaults to 8 unless the host sets it.
     */
    var passwordCharacterLimit: Int = 8
    /**
     * Unlike the other colour fields, this one is an AMSColorModel rather than an AMSColorItem.
     */
    var buttonColorObject: AMSColorModel? = null
    var buttonTextColorObject: AMSColorItem? = null
    var primaryTextColorObject: AMSColorItem? = null
    var secondaryTextColorObject: AMSColorItem? = null
    var crossBackGroundColorObject: AMSColorItem? = null

    /** Whether the screen offers a cancel (skip) button. */
    var cancelButtonShown: Boolean = false
        /**
         * The setter is private, so callers change this only through setShowCancelButton.
         */
        private set

    /** Whether the social login icons are stacked (one per row) instead of side by side. */
    var socialIconsStacked: Boolean = false
        /**
         * The setter is private, so callers change this only through setStackStatus.
         */
        private set

    fun setShowCancelButton(show: Boolean) {
        cancelButtonShown = show
    }

    fun setStackStatus(stacked: Boolean) {
        socialIconsStacked = stacked
    }
}
