/*
 * Turns a Retrofit service interface into a client for a given base URL, with bodies converted to
 * and from JSON by Gson.
 */
package app.dortevan.android.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the Retrofit services of the CMS on the current base URL. */
class RemoteDataSource {
    /**
     * API.BASE_URL is read on each call and fixed into the built service, so a service built
     * earlier keeps its old URL.
     */
    fun <T> buildApi(api: Class<T>): T = create(api, API.BASE_URL)

    companion object {
        // Built once on first use and shared by every service that create returns, with 30-second
        // connect, read and write timeouts.
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
        }

        fun <T> create(api: Class<T>, baseUrl: String): T = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(api)
    }
}
