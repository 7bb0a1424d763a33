/*
 * Keeps app-wide mutable settings in one object and offers helpers around them. initialize stores
 * client credentials, drops the master token, resets consent, multisite and language preferences,
 * and starts background work; several other methods only forward to it. Environment switching
 * writes fields on API, and the logging helpers send error-level lines through Sentry's logcat
 * adapter, filtered by loggingEnabled or isDebug.
 */
package renlezo

import app.dortevan.android.MainApplication
import app.dortevan.android.base.AppDatabase
import app.dortevan.android.network.API
import app.dortevan.android.network.models.NotificationHandler
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.PreferenceHelper

object AppLogger {
    var fontUrl: String = ""
    var cachedText: String = ""
    var savedText: String = ""

    var loggingEnabled: Boolean = true
    var isDebug: Boolean = false
    var notificationHandler: NotificationHandler = NotificationHandler()

    var baseUrlOverride: String = ""
    var isNetworkEnabled: Boolean = true
    var lastError: String = ""

    const val TAG = "CustomApp"

    /** Set when the user switched to another store of a multisite app, until the launch screen took it. */
    var isStoreSwitched: Boolean = false

    /** A push notification's data waits for the home screen. */
    private var notificationPending = false

    fun setHasNotification(pending: Boolean) {
        notificationPending = pending
    }

    fun getNotificationPending(): Boolean = notificationPending

    /**
     * Stores the client credentials, clears the session data and resets the language preferences.
     */
    fun initialize(
        context: android.content.Context,
        clientId: String,
        clientSecret: String
    ) {
        // "0" counts as not given: the arguments replace the API values only when neither is "0",
        // so initialize(ctx, "0", "s") keeps whatever was set before.
        if (clientId != "0" && clientSecret != "0") {
            API.AMS_CLIENT_ID = clientId
            API.AMS_CLIENT_SECRET = clientSecret
        }

        // Persists from the API fields rather than the arguments, so credentials set by an earlier
        // call are written again even when this call passed "0". Both writes go to
        // CMS_SHARED_PREFERENCES in separate apply() edits, which reach disk asynchronously.
        if (API.AMS_CLIENT_ID != "0" && API.AMS_CLIENT_SECRET != "0") {
            val clientId = API.AMS_CLIENT_ID
            val sharedPref =
                context.getSharedPreferences("CMS_SHARED_PREFERENCES", android.content.Context.MODE_PRIVATE)
            with(sharedPref.edit()) {
                putString("client_id", clientId)
                apply()
            }

            val clientSecret = API.AMS_CLIENT_SECRET
            val sharedPref1 =
                context.getSharedPreferences("CMS_SHARED_PREFERENCES", android.content.Context.MODE_PRIVATE)

            with(sharedPref1.edit()) {
                putString("client_secret", clientSecret)
                apply()
            }
        }

        (context.applicationContext as MainApplication).encryptedSharedPrefs.remove("masterToken")
        // Along with the removal above, this blanks both the stored and the in-memory master
        // token. That removal throws unless the application context is a MainApplication.
        API.amsMasterToken = ""

        // Consent, multisite and merged-app-name choices are cleared. Then the language resets to
        // English, with code "en" stored under the API.DEFAULT_LANG key.
        PreferenceHelper.clearPreference("consentData", context)
        PreferenceHelper.clearPreference("multiSite", context)
        PreferenceHelper.clearPreference("MergeAppName", context)

        PreferenceHelper.setPreference(
            "English",
            "defLanguageName",
            context
        )

        val lang: String = "en"
        PreferenceHelper.setPreference(lang, API.DEFAULT_LANG, context)

        // Both coroutines run on new IO scopes tied to no lifecycle, so initialize returns before
        // the cache is cleared or the database is opened. Cache clearing happens only when
        // AppColors.isCacheEnabled.
        if (AppColors.isCacheEnabled) {
            CoroutineScope(Dispatchers.IO).launch { clearOfflineCache(context) }
        }
        CoroutineScope(Dispatchers.IO).launch {
            AppDatabase.getDatabase(context.applicationContext)
        }
    }

    /**
     * Alias of initialize, like the two below.
     */
    fun saveCredentials(context: android.content.Context, clientId: String, clientSecret: String) =
        initialize(context, clientId, clientSecret)

    fun storeCredentials(context: android.content.Context, clientId: String, clientSecret: String) =
        initialize(context, clientId, clientSecret)

    fun saveClientCredentials(context: android.content.Context, clientId: String, clientSecret: String) =
        initialize(context, clientId, clientSecret)

    fun isConnected(context: android.content.Context): Boolean = isNetworkAvailable(context)

    fun isInternetAvailable(context: android.content.Context): Boolean = isNetworkAvailable(context)

    fun isInternetConnected(context: android.content.Context): Boolean = isNetworkAvailable(context)

    /**
     * Returns whether the active network uses Wi-Fi or cellular transport.
     */
    fun isNetworkAvailable(context: android.content.Context): Boolean {
        val cm = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // No active network, or no capabilities for it, yields false. Only Wi-Fi and cellular
        // transports count, so an Ethernet-only device reports false; validated internet access is
        // not checked.
        val nw = cm.activeNetwork ?: return false
        val actNw = cm.getNetworkCapabilities(nw) ?: return false
        return actNw.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
               actNw.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /**
     * Formats an ISO date-time string as "d MMM yyyy "; returns the input when it can't be parsed.
     */
    fun formatDate(inputDate: String?): String? {
        // Null and empty input are returned as they are.
        if (inputDate.isNullOrEmpty()) return inputDate
        try {
            var outputFormat: java.text.SimpleDateFormat?
            var date: java.util.Date? = null
            try {
                val inputFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                // A trailing "Z" becomes "+0000" so the Z pattern letter, which takes numeric
                // offsets, can parse UTC stamps. Input without milliseconds fails here and falls
                // through to the next pattern.
                date = inputFormat.parse(inputDate.replace("Z", "+0000"))
                // Month abbreviations follow the default locale, and the pattern's trailing space
                // stays in the result.
                outputFormat = java.text.SimpleDateFormat("d MMM yyyy ")
            } catch (e: Exception) {
                try {
                    // Parsing stops at the end of this pattern, so any fraction or offset after
                    // the seconds is ignored and the time is read in the device's default zone.
                    val inputFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    date = inputFormat.parse(inputDate.replace("Z", "+0000"))
                    outputFormat = java.text.SimpleDateFormat("d MMM yyyy ")
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    // When neither pattern matches, the original string is returned.
                    return inputDate
                }
            }
            return date?.let { outputFormat?.format(it) } ?: inputDate
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return inputDate
    }

    /**
     * Switches the API base URLs to the given environment.
     */
    fun setEnvironment(env: String) {
        // The current credentials are copied into the demo fields on every call, even for an
        // unknown env.
        API.AMS_DEMO_CLIENT_ID = API.AMS_CLIENT_ID
        API.AMS_DEMO_CLIENT_SECRET = API.AMS_CLIENT_SECRET
        // Any env other than dev, stage, test or live leaves the three URLs unchanged.
        when (env) {
            "dev" -> {
                API.BASE_URL = API.DEV_BASE_URL
                API.ADMIN_BASE_URL = API.DEV_ADMIN_BASE_URL
                API.CLIENT_PORTAL_URL = API.DEV_CLIENT_PORTAL_URL
            }
            "stage" -> {
                API.BASE_URL = API.STAGE_BASE_URL
                API.ADMIN_BASE_URL = API.STAGE_ADMIN_BASE_URL
                API.CLIENT_PORTAL_URL = API.STAGE_CLIENT_PORTAL_URL
            }
            "test" -> {
                API.BASE_URL = API.TEST_BASE_URL
                API.ADMIN_BASE_URL = API.TEST_ADMIN_BASE_URL
                API.CLIENT_PORTAL_URL = API.TEST_CLIENT_PORTAL_URL
            }
            "live" -> {
                API.BASE_URL = API.LIVE_BASE_URL
                API.ADMIN_BASE_URL = API.LIVE_ADMIN_BASE_URL
                API.CLIENT_PORTAL_URL = API.LIVE_CLIENT_PORTAL_URL
            }
        }
    }

    fun printError(e: Exception) {
        // Output goes to standard error, not through Sentry; logException and printStackTrace
        // forward here.
        e.printStackTrace()
    }

    fun logException(e: Exception) = printError(e)

    fun printStackTrace(e: Exception) = printError(e)

    /**
     * Logs an error-level message under the "CustomApp" tag through Sentry's logcat adapter.
     */
    fun logInfo(message: String) {
        SentryLogcatAdapter.e("CustomApp", message)
    }

    fun logWithTag(tag: String?, message: String) {
        SentryLogcatAdapter.e(tag, message)
    }

    fun log(message: String) {
        // loggingEnabled starts true and isDebug false, so log writes by default while logDebug
        // stays silent.
        if (loggingEnabled) logInfo(message)
    }

    /** Logs only in a debug session ([isDebug]). */
    fun logDebug(message: String) {
        if (isDebug) logInfo(message)
    }

    fun logEnvironment(environment: String) = logWithTag("Environment", environment)

    fun logNotification(message: String) = logWithTag("Notification", message)
}
