/*
 * Callbacks a login screen sends to its host: OTP resend and check, sign-in, registration, Google
 * login, terms, forgot password and closing.
 */
package com.obvomex.baselibrary.login

interface AMSLoginListener {
    fun resendOTP(email: String)

    fun verifyOTP(email: String, otp: String)

    fun loginExistingUser(email: String, password: String)

    fun registerNewUser(email: String, password: String)

    fun onEmailEntered(email: String)

    fun performGoogleLogin()

    fun openTnc()

    fun openForgotPasswordScreen(email: String)

    fun closeLoginScreen()
}
