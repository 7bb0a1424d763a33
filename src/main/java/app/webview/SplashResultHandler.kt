/*
 * Turns each result of the splash start-up steps into the next step: navigating, reporting a lost
 * connection, saving a master token, comparing init data with cached settings, or storing fresh
 * settings and loading fonts. Each instance is built with one type and called with that step's
 * result, and the type fixes how that result is read. Every branch works through the fragment, its
 * viewModel, the APIData singleton and the "CMS_SHARED_PREFERENCES" store. That store holds the
 * keys init_timestamp and settingsData. A master token success or an outdated init check leads to
 * loadSettings, whose result then reaches the settings branch.
 */
package app.webview

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.dortevan.android.network.API
import app.dortevan.android.network.APIData
import app.dortevan.android.network.Resource
import app.dortevan.android.network.response.InitApiResponse
import app.dortevan.android.network.response.MasterTokenResponse
import app.dortevan.android.network.response.settingsResponse.SettingsResponse
import com.obvomex.baselibrary.utils.CommonUtils
import com.google.gson.Gson
import renlezo.AppLogger
import renlezo.DynamicFontManager

/**
 * Handles splash screen callback results.
 * The type selects the handling:
 * - 0: schedules navigation
 * - 1: when the result is false, posts a follow-up to the main thread
 * - 2: master token response, saves the token and refreshes the ViewModel with it
 * - 3: init API response, navigates if the cached settings are current, otherwise refreshes the master token
 * - other: settings response, stores the settings and initializes the fonts
 */
class SplashResultHandler(
    private val type: Int,
    private val fragment: SplashFragment
) : (Any?) -> Unit {
    /**
     * The value must match the type: a Boolean for CONNECTION, and a Resource for MASTER_TOKEN,
     * INIT and every other type. A mismatched value fails its cast with a ClassCastException.
     * NAVIGATE ignores the value.
     */
    override fun invoke(value: Any?) {
        when (type) {
            NAVIGATE -> {
                fragment.scheduleNavigation()
            }
            CONNECTION -> {
                // Only a false result acts. The call is posted to the main looper, so
                // onConnectionUnavailable runs on the main thread.
                if (!(value as Boolean)) {
                    Handler(Looper.getMainLooper()).post {
                        fragment.onConnectionUnavailable()
                    }
                }
            }
            MASTER_TOKEN -> {
                val res = value as Resource<*>
                // On success the same access_token is both saved and passed to loadSettings.
                // Failure and any other Resource state both open the fragment from the splash.
                if (res is Resource.Success) {
                    APIData.instance.saveMasterToken(fragment.requireContext(),(res.value as MasterTokenResponse).access_token)
                    fragment.viewModel.loadSettings((res.value as MasterTokenResponse).access_token)
                }else if (res is Resource.Failure) {
                    fragment.openFragmentFromSplash()
                } else {
                    fragment.openFragmentFromSplash()
                }
            }
            INIT -> {
                val res = value as Resource<*>
                if (res is Resource.Success) {
                    val gson = Gson()
                    // The Success value is serialised to JSON and parsed back, which turns
                    // whatever object it holds into an InitApiResponse.
                    val jsonList: String = gson.toJson(res.value)
                    try {
                        if (jsonList != null) {
                            val initApiResponse: InitApiResponse? =
                                gson.fromJson(jsonList, InitApiResponse::class.java)
                            // A missing init_timestamp reads as "0", which the check below treats
                            // as having no cached timestamp.
                            val timeStamp: String = fragment.requireContext().getSharedPreferences(
                                "CMS_SHARED_PREFERENCES",
                                Context.MODE_PRIVATE
                            ).getString("init_timestamp", "0").toString()
                            val settingsData: SettingsResponse? =
                                APIData.instance.getSettingsData(fragment.requireContext())
                            // Navigation skips reloading only when all of these hold: a timestamp
                            // is stored, the cached settings and the init response have the same
                            // non-null _id, and the stored timestamp equals init_updated_at.
                            // Example: stored "A" and init_updated_at "A" with matching ids
                            // navigates, while init_updated_at "B" stores "B" and reloads.
                            if (timeStamp != "0" && settingsData?._id != null && initApiResponse?._id != null && initApiResponse.init_updated_at != null && settingsData?._id == initApiResponse?._id && timeStamp == initApiResponse.init_updated_at) {
                                fragment.scheduleNavigation()

                            } else {
                                // The new timestamp is written before settings are requested, so
                                // it stays stored even if that request fails. A null
                                // init_updated_at removes the key, so the next read gives "0".
                                fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                                    .edit().putString("init_timestamp", initApiResponse?.init_updated_at).apply()
                                fragment.viewModel.loadSettings(
                                    API.amsMasterToken
                                )
                            }
                        } else {
                            fragment.viewModel.loadSettings(
                                API.amsMasterToken
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception while parsing or reading the cache falls back to loading
                        // settings with API.amsMasterToken.
                        fragment.viewModel.loadSettings(API.amsMasterToken)
                    }
                } else if (res is Resource.Failure){
                    // A 419 whose message matches this text, ignoring case, refreshes the master
                    // token instead and returns. Every other failure, and any state that is
                    // neither Success nor Failure, loads settings with amsMasterToken.
                    if (res.errorCode?.toInt() == 419) {
                        if((res.errorBody?.message.toString()).equals("Unauthenticated. Invalid Master token.", true)){
                            fragment.viewModel.refreshMasterTokenFallback()
                            return
                        }
                    }
                    fragment.viewModel.loadSettings(
                        API.amsMasterToken
                    )
                }
                else {
                    fragment.viewModel.loadSettings(API.amsMasterToken)
                }
            }
            else -> {
                val res = value as Resource<*>
                if (res is Resource.Success) {
                    // The stored JSON and the in-memory settingsData are both cleared before the
                    // new JSON is written under the same key and read back below.
                    fragment.requireContext().getSharedPreferences(
                        "CMS_SHARED_PREFERENCES",
                        Context.MODE_PRIVATE
                    )?.edit()?.remove("settingsData")?.apply()
                    APIData.instance.settingsData = null
                    val settingsJson: String = Gson().toJson(res.value)
                    val editor = fragment.requireContext().getSharedPreferences(
                        "CMS_SHARED_PREFERENCES",
                        Context.MODE_PRIVATE
                    ).edit()
                    editor.putString("settingsData", settingsJson)
                    editor.apply()
                    APIData.instance.languageEnabled = null
                    val settingsData: SettingsResponse? =
                        APIData.instance.getSettingsData(fragment.requireContext())
                    APIData.instance.setImageResources(settingsData)
                    CommonUtils.showLogs("[DynamicFontManager]\u2699\ufe0f === SplashFragment - Settings loaded, initializing fonts ===")
                    val handler = Handler(Looper.getMainLooper())
                    // Continues without waiting any longer if the fonts are not ready in time (once: fonts ready later are not waited for)
                    var settingsHandedOn = false
                    // Whichever happens first hands the settings on. If the fonts finish first,
                    // the timeout is removed. If the 5000 ms timeout fires first, it sets the
                    // flag, which stops the later font callback from calling onSettingsReady
                    // again.
                    val fontTimeout = Runnable { settingsHandedOn = true; fragment.onSettingsReady(settingsData) }
                    handler.postDelayed(fontTimeout, 5000L)
                    val fontManager = DynamicFontManager.getInstance(fragment.requireContext())
                    val context = fragment.requireContext()
                    val onFontsReady: () -> Unit = {
                        handler.removeCallbacks(fontTimeout)
                        if (!settingsHandedOn) fragment.onSettingsReady(settingsData)
                    }
                    AppLogger.log("[DynamicFontManager] \u2699\ufe0f === Settings Loaded - Checking for Font URLs ===")
                    try {
                        // The settings are read again from APIData here rather than taken from
                        // settingsData.
                        val baseStyle = APIData.instance.getSettingsData(context)?.appearance?.base_style
                        if (baseStyle != null) {
                            val headingFontUrl: String? = baseStyle.theme_heading_font_url
                            val paragraphFontUrl: String? = baseStyle.theme_paragraph_font_url
                            AppLogger.log("[DynamicFontManager] \ud83d\udd0d Font URLs from settings:")
                            AppLogger.log("[DynamicFontManager]    Heading: " + (headingFontUrl ?: "null"))
                            AppLogger.log("[DynamicFontManager]    Paragraph: " + (paragraphFontUrl ?: "null"))
                            // A download starts if at least one URL is non-empty, for example a
                            // null heading URL with a non-empty paragraph URL. The return leaves
                            // the hand-over to the callback passed to setFontUrls.
                            if (!headingFontUrl.isNullOrEmpty() || !paragraphFontUrl.isNullOrEmpty()) {
                                AppLogger.log("[DynamicFontManager] \u2705 Font URLs found - setting URLs for download")
                                fontManager.setFontUrls(headingFontUrl, paragraphFontUrl, onFontsReady)
                                return
                            }
                            AppLogger.log("[DynamicFontManager] \u2139\ufe0f No font URLs found in settings")
                            // With no font URLs, the fonts count as ready at once, which removes
                            // the timeout.
                            onFontsReady()
                            return
                        }
                        AppLogger.log("[DynamicFontManager] \u26a0\ufe0f No base_style found in settings")
                        onFontsReady()
                    } catch (e: Exception) {
                        AppLogger.log("[DynamicFontManager] \u274c Error initializing fonts from settings: " + e.message)
                        // An error while reading the font settings still hands the settings on, so
                        // start-up continues.
                        onFontsReady()
                    }
                } else if (res is Resource.Failure) {
                    if (res.errorCode?.toInt() == 419) {
                        // The same 419 check as in the INIT branch, applied to a failed settings
                        // load.
                        if ((res.errorBody?.message.toString()).equals("Unauthenticated. Invalid Master token.", true)) {
                            fragment.viewModel.refreshMasterTokenFallback()
                            return
                        }
                    }
                    // Falls back to previously cached settings when they exist
                    if (fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                            .getString("settingsData", "0").toString() != "0"
                        && fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                            .getString("settingsData", "0").toString().length > 0
                    ) {
                        fragment.scheduleNavigation()
                        return
                    }
                    // With no cached settings, and also for states that are neither Success nor
                    // Failure, the fragment is opened from the splash.
                    fragment.openFragmentFromSplash()
                } else {
                    fragment.openFragmentFromSplash()
                }
            }
        }
    }

    companion object {
        /**
         * SETTINGS is not matched in the when, so any type other than 0 to 3 takes the settings
         * branch.
         */
        const val NAVIGATE = 0
        const val CONNECTION = 1
        const val MASTER_TOKEN = 2
        const val INIT = 3
        const val SETTINGS = 4
    }
}
