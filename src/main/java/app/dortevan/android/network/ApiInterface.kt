/*
 * Declares the CMS endpoints as Retrofit suspend functions, each returning the parsed response
 * body. The paths are relative and have no leading slash, so they resolve under the base URL,
 * which must end in a slash; devHost in API adds one when missing. The interface-wide
 * @JvmSuppressWildcards keeps the Map<String, Any?> parameters from reaching Retrofit as wildcard
 * types, which Retrofit refuses. The user-scoped calls (the post lists, bookmarks, profile,
 * password, logout and account deletion) add X-User-Token beside Authorization.
 */
package app.dortevan.android.network

import app.dortevan.android.network.models.login.ForgotPasswordData
import app.dortevan.android.network.models.login.LoginData
import app.dortevan.android.network.models.login.VerifyUserData
import app.dortevan.android.network.models.userProfile.ProfileData
import app.dortevan.android.network.response.Attributes
import app.dortevan.android.network.response.GetAllPagesResponseList
import app.dortevan.android.network.response.GetAllPostResponse
import app.dortevan.android.network.response.InitApiResponse
import app.dortevan.android.network.response.MasterTokenResponse
import app.dortevan.android.network.response.StatusResponse
import app.dortevan.android.network.response.Tags
import app.dortevan.android.network.response.TagsResponse
import app.dortevan.android.network.response.settingsResponse.SettingsResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The CMS API. `Authorization` carries the app's master token ("Bearer <token>"; the content calls also
 * take a user token there); `X-User-Token` carries the signed-in user's "<token_type> <access_token>".
 */
@JvmSuppressWildcards
interface ApiInterface {
    /**
     * This is the only call without an Authorization header, so it can run before any token is
     * held. The caller decides the keys of the credentials map.
     */
    @POST("api/v1/auth/token")
    suspend fun getMasterToken(@Body body: Map<String, String>): MasterTokenResponse

    /**
     * Init and settings take only the Authorization header and no user token, so they can be made
     * before anyone signs in.
     */
    @GET("api/v1/app/init")
    suspend fun getInitData(@Header("Authorization") masterToken: String): InitApiResponse

    @GET("api/v1/app/settings")
    suspend fun getSettings(@Header("Authorization") masterToken: String): SettingsResponse

    /** Posts ("posts") or the user's bookmarked posts ("bookmarks"): limit, skip, sorting, search, filter[...], author. */
    @GET("api/v1/{endPoint}")
    suspend fun getAllPosts(
        @Path("endPoint") endPoint: String,
        @Header("Authorization") masterToken: String,
        @Header("X-User-Token") userToken: String,
        @QueryMap query: Map<String, String>
    ): GetAllPostResponse

    /**
     * The response is a bare JSON array of attributes, with no wrapping object.
     */
    @GET("api/v1/attributes")
    suspend fun getAttributes(@Header("Authorization") masterToken: String): List<Attributes>

    /**
     * The id is placed into the path and URL-encoded by Retrofit. This call and getPage parse into
     * the same GetAllPagesResponseList type.
     */
    @GET("api/v1/posts/{id}")
    suspend fun getPost(@Header("Authorization") token: String, @Path("id") id: String): GetAllPagesResponseList

    /**
     * Only the path segment differs from getPost. For example, id 42 requests api/v1/pages/42.
     */
    @GET("api/v1/pages/{id}")
    suspend fun getPage(@Header("Authorization") token: String, @Path("id") id: String): GetAllPagesResponseList

    /** One page of tags: limit, skip, search. */
    @GET("api/v1/tags")
    suspend fun getTags(@Header("Authorization") masterToken: String, @QueryMap query: Map<String, String>): TagsResponse

    /**
     * Unlike getTags, this returns the whole list as a plain array with no paging wrapper. The
     * query map is sent through unchanged.
     */
    @GET("api/v1/tags/all")
    suspend fun getAllTags(@Header("Authorization") masterToken: String, @QueryMap query: Map<String, String>): List<Tags>

    /** Body: { "post_ids": [...] }. */
    @POST("api/v1/bookmarks")
    suspend fun addBookmarks(
        @Header("Authorization") masterToken: String,
        @Header("X-User-Token") userToken: String,
        @Body body: Map<String, Any?>
    ): StatusResponse

    @HTTP(method = "DELETE", path = "api/v1/bookmarks", hasBody = true)
    suspend fun removeBookmarks(
        @Header("Authorization") masterToken: String,
        @Header("X-User-Token") userToken: String,
        @Body body: Map<String, Any?>
    ): StatusResponse

    /** Body: { "email_address" }. */
    @POST("api/v1/users/check-email")
    suspend fun checkEmail(@Header("Authorization") masterToken: String, @Body body: Map<String, Any?>): VerifyUserData

    /** Body: { email_address, password, login_type (0 email, 1 Google), social_access_token, social_id / google_social_id }. */
    @POST("api/v1/users/login")
    suspend fun login(@Header("Authorization") masterToken: String, @Body body: Map<String, Any?>): LoginData

    /** Body: { email_address, password }. */
    @POST("api/v1/users/register")
    suspend fun register(@Header("Authorization") masterToken: String, @Body body: Map<String, Any?>): LoginData

    /**
     * Reads the profile of the user named by X-User-Token. updateProfile returns the same
     * ProfileData shape.
     */
    @GET("api/v1/users/profile")
    suspend fun getProfile(@Header("Authorization") masterToken: String, @Header("X-User-Token") userToken: String): ProfileData

    /** Edit profile, body: { firstName, lastName }. */
    @PUT("api/v1/users/profile")
    suspend fun updateProfile(
        @Header("Authorization") masterToken: String,
        @Header("X-User-Token") userToken: String,
        @Body body: Map<String, Any?>
    ): ProfileData

    /** Change password, body: { password (the current one), new_password }. */
    @POST("api/v1/users/change-password")
    suspend fun changePassword(
        @Header("Authorization") masterToken: String,
        @Header("X-User-Token") userToken: String,
        @Body body: Map<String, Any?>
    ): StatusResponse

    /** Body: { "email_address" }. */
    @POST("api/v1/users/forgot-password")
    suspend fun forgotPassword(@Header("Authorization") masterToken: String, @Body body: Map<String, Any?>): ForgotPasswordData

    /**
     * Logout and deleteAccount send no body. The user is identified only through the X-User-Token
     * header, and each returns a StatusResponse.
     */
    @POST("api/v1/users/logout")
    suspend fun logout(@Header("Authorization") masterToken: String, @Header("X-User-Token") userToken: String): StatusResponse

    @DELETE("api/v1/users/account")
    suspend fun deleteAccount(@Header("Authorization") masterToken: String, @Header("X-User-Token") userToken: String): StatusResponse
}
