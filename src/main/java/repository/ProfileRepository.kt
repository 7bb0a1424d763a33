/*
 * Wraps each call for the signed-in user's account in safeApiCall. The master token goes through
 * bearer, but the user token is passed on exactly as given, so callers build "<type> <token>"
 * themselves, as the tests do from the login reply. The class is open and api is protected so that
 * LoginRepository can add its sign-in calls on the same ApiInterface.
 */
package repository

import apicall.ApiCallRunner
import app.dortevan.android.network.ApiInterface

/** The signed-in user's account: profile, logout, delete account. */
open class ProfileRepository(protected val api: ApiInterface) : ApiCallRunner() {
    suspend fun getUserProfile(userToken: String, masterToken: String) =
        safeApiCall { api.getProfile(bearer(masterToken), userToken) }

    suspend fun logout(userToken: String, masterToken: String) =
        safeApiCall { api.logout(bearer(masterToken), userToken) }

    suspend fun updateProfile(userToken: String, masterToken: String, firstName: String, lastName: String) =
        safeApiCall { api.updateProfile(bearer(masterToken), userToken, hashMapOf("firstName" to firstName, "lastName" to lastName)) }

    suspend fun changePassword(userToken: String, masterToken: String, password: String, newPassword: String) =
        safeApiCall { api.changePassword(bearer(masterToken), userToken, hashMapOf("password" to password, "new_password" to newPassword)) }

    suspend fun deleteAccount(userToken: String, masterToken: String) =
        safeApiCall { api.deleteAccount(bearer(masterToken), userToken) }
}
