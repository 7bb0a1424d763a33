/*
 * Hosts a login flow in a FrameLayout. init adds a ComposeView whose content reads observable
 * state fields, so each method below redraws the screen by assigning them. Nothing is drawn until
 * openLoginScreen sets a value. Continue checks the input locally and then asks the listener to
 * check the email. The listener answers with onEmailVerified, which reveals the password field, or
 * with displayInlineError, and the next Continue either registers or logs in. Editing the email
 * hides the password field again, sending the flow back to the email check.
 */
package com.obvomex.baselibrary.login

import android.content.Context
import android.util.AttributeSet
import android.util.Patterns
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.obvomex.baselibrary.R
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.utils.AMSActionButton
import com.obvomex.baselibrary.utils.AMSComposeViewUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.obvomex.baselibrary.utils.CommonUtils
import com.obvomex.baselibrary.utils.paragraphStyle

/**
 * The login screen. First the email: once the [AMSLoginListener] has checked it
 * ([onEmailVerified]) a password is asked, to log in or, for a new user, to register.
 * Input is checked here first (empty, email form, password length, offline) and the error shown
 * under the fields; Google login, the terms and the cancel button go to the listener.
 */
class AMSLoginComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * A plain field, not state, so changing the listener redraws nothing. While it is null, every
     * action that passes validation is dropped.
     */
    private var listener: AMSLoginListener? = null
    /**
     * Everything the screen shows is read from these state fields, so assigning any of them
     * recomposes the content.
     */
    private var value by mutableStateOf<AMSLoginValue?>(null)
    private var email by mutableStateOf("")
    private var password by mutableStateOf("")
    /**
     * false shows only the email field, and Continue then sends the email for checking; true adds
     * the password field.
     */
    private var askPassword by mutableStateOf(false)
    /**
     * Set from the listener's answer. It picks the password hint, the length check, register
     * versus login, and whether forgot-password shows.
     */
    private var isNewUser by mutableStateOf(false)
    /**
     * Empty means no error. It is shown under the fields and cleared when the screen opens, when
     * the email is verified, or when the input passes the checks.
     */
    private var error by mutableStateOf("")

    init {
        val composeView = ComposeView(context)
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Nothing is composed while value is null, so the view is blank until openLoginScreen.
        composeView.setContent { value?.let { Login(it) } }
    }

    fun setListener(listener: AMSLoginListener) {
        this.listener = listener
    }

    /**
     * Goes back to the email step and clears the error. Any email and password already typed are
     * kept, so reopening shows the last email.
     */
    fun openLoginScreen(loginValue: AMSLoginValue) {
        askPassword = false
        error = ""
        value = loginValue
    }

    /** The email was checked: [isNewUser] asks for a new password, else for the password. */
    fun onEmailVerified(isNewUser: Boolean) {
        this.isNewUser = isNewUser
        // A password typed during an earlier step is cleared, so it is not sent for the newly
        // checked email.
        password = ""
        error = ""
        askPassword = true
    }

    /**
     * The message is drawn only inside the email group; when isShowEmailGroup is false it is
     * stored but not shown.
     */
    fun displayInlineError(message: String) {
        error = message
    }

    private fun onContinue(value: AMSLoginValue) {
        // The trimmed email is both checked and sent to the listener, while the email state itself
        // keeps the spaces.
        val email = email.trim()
        error = when {
            email.isEmpty() -> value.emptyEmailErrorString
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> value.invalidEmailErrorString
            !CommonUtils.checkForInternet(context) -> value.offlineErrorString
            askPassword && password.isEmpty() -> value.emptyPasswordErrorString
            askPassword && isNewUser && password.length < value.passwordCharacterLimit -> value.invalidPasswordLengthErrorMessage
            else -> ""
        }
        // Any error stops here, so the listener hears only input that passed.
        if (error.isNotEmpty()) return
        // The step decides the call: the email check first, then register or login, both with the
        // trimmed email and the untrimmed password.
        when {
            !askPassword -> listener?.onEmailEntered(email)
            isNewUser -> listener?.registerNewUser(email, password)
            else -> listener?.loginExistingUser(email, password)
        }
    }

    /**
     * A null colour item gives the theme fallback.
     */
    private fun color(item: AMSColorItem?, fallback: Color): Color =
        item?.let { AMSComposeViewUtils.getComposeColor(it) } ?: fallback

    @Composable
    private fun Login(value: AMSLoginValue) {
        // Primary colours the typed text. Secondary colours hints, field borders, the "or" text,
        // the terms and forgot-password.
        val primary = color(value.primaryTextColorObject, AMSThemeColorUtils.getMergeTextColor())
        val secondary = color(value.secondaryTextColorObject, AMSThemeColorUtils.getPostDateTextColor())
        Box(modifier = Modifier.fillMaxSize().background(AMSThemeColorUtils.getDefaultBackgroundColor())) {
            // Drawn first in the Box, so it lies under the column and the close button.
            if (!value.backgroundImage.isNullOrEmpty()) {
                Image(
                    painter = rememberAsyncImagePainter(value.backgroundImage),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize()
                )
            }
            // layoutPosition places the whole group at the top, centre or bottom of the padded
            // screen.
            Column(
                modifier = Modifier.fillMaxSize().padding(20.dp),
                verticalArrangement = when (value.layoutPosition) {
                    AMSViewUtils.LoginLayoutPosition.TOP -> Arrangement.Top
                    AMSViewUtils.LoginLayoutPosition.BOTTOM -> Arrangement.Bottom
                    AMSViewUtils.LoginLayoutPosition.CENTER -> Arrangement.Center
                }
            ) {
                if (!value.appLogoImage.isNullOrEmpty()) {
                    Image(
                        painter = rememberAsyncImagePainter(value.appLogoImage),
                        contentDescription = null,
                        modifier = Modifier.size(80.dp).align(Alignment.CenterHorizontally)
                    )
                }
                if (value.isShowEmailGroup) EmailGroup(value, primary, secondary)
                if (value.isShowOrGroup) {
                    Text(
                        stringResource(R.string.ams_or),
                        style = paragraphStyle(13, secondary),
                        modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = 16.dp)
                    )
                }
                // Google is the only social button here, shown only when social icons and Google
                // login are both enabled.
                if (value.isShowSocialIcon && value.isGoogleLoginEnabled) {
                    GoogleButton(value, Modifier.align(Alignment.CenterHorizontally).padding(top = 8.dp))
                }
                if (value.isTncEnabled) {
                    // The four parts are joined with single spaces into one text, and a tap
                    // anywhere on it calls openTnc; the parts are not separate links.
                    Text(
                        text = "${value.tncFullText} ${value.termsAndConditionsText} ${value.andText} ${value.privacyPolicyText}",
                        style = paragraphStyle(12, secondary).copy(textAlign = TextAlign.Center),
                        modifier = Modifier.fillMaxWidth().clickable { listener?.openTnc() }.padding(top = 16.dp)
                    )
                }
            }
            // Drawn last in the Box, so the close button lies above the background and the column,
            // at the top right.
            if (value.cancelButtonShown) {
                // The inner 6dp padding comes after clickable, which leaves a 20dp icon in the
                // 32dp circle while the whole circle takes the tap.
                Icon(
                    painter = painterResource(R.drawable.ams_ic_close),
                    contentDescription = stringResource(R.string.ams_close),
                    tint = Color.White,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(16.dp)
                        .size(32.dp)
                        .background(color(value.crossBackGroundColorObject, AMSThemeColorUtils.getPostDateTextColor()), CircleShape)
                        .clickable { listener?.closeLoginScreen() }
                        .padding(6.dp)
                )
            }
        }
    }

    @Composable
    private fun ColumnScope.EmailGroup(value: AMSLoginValue, primary: Color, secondary: Color) {
        // Typing in the email hides the password field, so a changed email has to be checked again
        // before any password is sent.
        Field(email, value.emailHint, primary, secondary, KeyboardType.Email) {
            email = it
            askPassword = false
        }
        if (askPassword) {
            // The hint tells a new user to choose a password and an existing user to enter one.
            Field(password, if (isNewUser) value.newPasswordHint else value.passwordHint, primary, secondary, KeyboardType.Password) {
                password = it
            }
        }
        if (error.isNotEmpty()) {
            Text(error, style = paragraphStyle(12, Color(0xFFFF4848)), modifier = Modifier.padding(top = 6.dp))
        }
        // One button serves both steps; onContinue decides what is sent.
        AMSActionButton(
            text = value.continueButtonText,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            background = AMSComposeViewUtils.getComposeBackgroundColor(AMSThemeColorUtils.getButtonBackColor(value.buttonColorObject)),
            textColor = AMSThemeColorUtils.getButtonTextColor(value.buttonTextColorObject)
        ) { onContinue(value) }
        // Forgot-password appears only for an existing user at the password step, and it passes
        // the trimmed email typed so far.
        if (askPassword && !isNewUser && value.showForgotPassword) {
            Text(
                value.forgotPasswordString,
                style = paragraphStyle(13, secondary),
                modifier = Modifier
                    .align(Alignment.End)
                    .clickable { listener?.openForgotPasswordScreen(email.trim()) }
                    .padding(top = 12.dp)
            )
        }
    }

    @Composable
    private fun Field(text: String, hint: String, primary: Color, secondary: Color, type: KeyboardType, onChange: (String) -> Unit) {
        // BasicTextField draws no frame or hint of its own, so the decoration box adds the border
        // and the hint.
        BasicTextField(
            value = text,
            onValueChange = onChange,
            singleLine = true,
            textStyle = paragraphStyle(15, primary),
            keyboardOptions = KeyboardOptions(keyboardType = type),
            visualTransformation = if (type == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
            decorationBox = { field ->
                Box(
                    modifier = Modifier
                        .border(1.dp, secondary, RoundedCornerShape(6.dp))
                        .padding(horizontal = 12.dp, vertical = 14.dp)
                ) {
                    // The hint is drawn before the field inside the same Box and only while the
                    // text is empty, so it never overlaps typed text.
                    if (text.isEmpty()) Text(hint, style = paragraphStyle(15, secondary))
                    field()
                }
            }
        )
    }

    @Composable
    private fun GoogleButton(value: AMSLoginValue, modifier: Modifier) {
        // OVAL uses RoundedCornerShape(50), meaning 50 percent corners, which becomes a pill once
        // the button is wider than tall.
        val shape: Shape = when (value.socialIconShape) {
            AMSViewUtils.SocialLoginIconType.CIRCLE -> CircleShape
            AMSViewUtils.SocialLoginIconType.SQUARE -> RoundedCornerShape(0.dp)
            AMSViewUtils.SocialLoginIconType.OVAL -> RoundedCornerShape(50)
            AMSViewUtils.SocialLoginIconType.RECTANGLE -> RoundedCornerShape(6.dp)
        }
        // Stacked icons, OVAL and RECTANGLE take the full width at 48dp height; an unstacked
        // CIRCLE or SQUARE is a 48dp square. For example, an unstacked SQUARE gives a 48 by 48
        // button with square corners.
        val wide = value.socialIconsStacked || value.socialIconShape == AMSViewUtils.SocialLoginIconType.OVAL ||
            value.socialIconShape == AMSViewUtils.SocialLoginIconType.RECTANGLE
        // The border and the white background both use the chosen shape, and clickable comes last,
        // so the tap area is the whole button.
        Box(
            modifier = modifier
                .then(if (wide) Modifier.fillMaxWidth().height(48.dp) else Modifier.size(48.dp))
                .border(1.dp, AMSThemeColorUtils.getPostBorderColor(), shape)
                .background(Color.White, shape)
                .clickable { listener?.performGoogleLogin() },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ams_ic_google),
                contentDescription = stringResource(R.string.ams_google_login),
                tint = Color(0xFF4285F4),
                modifier = Modifier.width(24.dp).height(24.dp)
            )
        }
    }
}
