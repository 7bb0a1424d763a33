/*
 * Stateless helpers: a connectivity check that other classes call, and log calls that all write
 * under one tag.
 */
package com.obvomex.baselibrary.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

/**
 * Logging and connectivity helpers of the AMS library.
 */
object CommonUtils {
    /**
     * Every log call here uses this tag, so filtering by it shows all of the library's output.
     */
    private const val TAG = "AMSLibrary"

    /** Whether the device has a network that reaches the internet. */
    fun checkForInternet(context: Context): Boolean {
        // If the system service is missing or is not a ConnectivityManager, the safe cast gives
        // null and the answer is false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = manager.activeNetwork
        val capabilities = network?.let { manager.getNetworkCapabilities(it) }
        // When the active network has capabilities, the result rests only on the INTERNET
        // capability.
        if (capabilities != null) {
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        // This fallback is used when there is no active network or its capabilities are null; a
        // null network info counts as offline.
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun showLogs(message: String) {
        Log.d(TAG, message)
    }

    fun showLogsError(message: String) {
        Log.e(TAG, message)
    }

    fun showException(exception: Exception) {
        // The message may be null, so toString is logged instead. Passing the exception also logs
        // its stack trace.
        Log.e(TAG, exception.message ?: exception.toString(), exception)
    }
}
