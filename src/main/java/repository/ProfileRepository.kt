package repository

import apicall.ApiCallRunner
import app.dortevan.android.network.ApiInterface

/** The signed-in user's account: profile (E14), logout (E16), delete account (E17). */
open class ProfileRepository(protected val api: ApiInterface) : ApiCallRunner() {
    suspend fun getUserProfile(userToken: String, masterToken: String) =
        safeApiCall { api.getProfile(bearer(masterToken), userToken) }

    suspend fun logout(userToken: String, masterToken: String) =
        safeApiCall { api.logout(bearer(masterToken), userToken) }

    suspend fun deleteAccount(userToken: String, masterToken: String) =
        safeApiCall { api.deleteAccount(bearer(masterToken), userToken) }
}
