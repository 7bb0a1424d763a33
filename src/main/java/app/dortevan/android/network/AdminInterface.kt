/*
 * Declares the admin endpoints as suspending Retrofit calls: a searchable, paged app list driven
 * by limit and skip, and a logout. Each call takes the complete Authorization header value from
 * its caller. The companion builds the service on the admin base URL through
 * RemoteDataSource.create, so it shares that client.
 */
package app.dortevan.android.network

import app.dortevan.android.network.response.AllAppsResponse
import app.dortevan.android.network.response.StatusResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The admin (demo "all apps") API, on [API.ADMIN_BASE_URL]; `Authorization` = "<AMSAdminTokenType> <AMSAdminToken>". */
interface AdminInterface {
    @GET("admin/v1/apps")
    suspend fun getApps(
        @Header("Authorization") adminToken: String,
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): AllAppsResponse

    @POST("admin/v1/logout")
    suspend fun logout(@Header("Authorization") adminToken: String): StatusResponse

    companion object {
        fun getApiService(): AdminInterface = RemoteDataSource.create(AdminInterface::class.java, API.ADMIN_BASE_URL)
    }
}
