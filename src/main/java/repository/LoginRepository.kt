/*
 * Sends each sign-in call through safeApiCall, with the master token turned into an authorization
 * value by bearer and the email (and password) sent as a map keyed "email_address" and "password".
 * It inherits api and every account call from ProfileRepository.
 */
package repository

import app.dortevan.android.network.ApiInterface

/** Sign-in: check email, login, register, forgot password, and the account calls. */
class LoginRepository(api: ApiInterface) : ProfileRepository(api) {
    suspend fun checkEmail(email: String, masterToken: String) =
        safeApiCall { api.checkEmail(bearer(masterToken), hashMapOf("email_address" to email)) }

    suspend fun login(body: HashMap<String, Any?>, masterToken: String) =
        safeApiCall { api.login(bearer(masterToken), body) }

    suspend fun register(email: String, password: String, masterToken: String) =
        safeApiCall { api.register(bearer(masterToken), hashMapOf("email_address" to email, "password" to password)) }

    suspend fun forgotPassword(email: String, masterToken: String) =
        safeApiCall { api.forgotPassword(bearer(masterToken), hashMapOf("email_address" to email)) }
}
