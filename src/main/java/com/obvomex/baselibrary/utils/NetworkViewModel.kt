/*
 * Keeps one LiveData of online status: it is seeded by a direct check, then updated by a
 * default-network callback registered in init and removed in onCleared. changestatus lets callers
 * override the value; the next callback can overwrite it.
 */
package com.obvomex.baselibrary.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Watches the device's connectivity: [networkConnection] holds whether the app is online.
 * [changestatus] sets it by hand (e.g. when offline mode is switched).
 */
class NetworkViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The synchronous check gives observers a value before any callback arrives.
     */
    private val connection = MutableLiveData(CommonUtils.checkForInternet(application))
    val networkConnection: LiveData<Boolean> get() = connection

    private val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // postValue is used because network callbacks do not arrive on the main thread.
        // Availability is taken as online without checking capabilities.
        override fun onAvailable(network: Network) {
            connection.postValue(true)
        }

        // On loss the status is checked again rather than set to false, since another network may
        // already be active.
        override fun onLost(network: Network) {
            connection.postValue(CommonUtils.checkForInternet(getApplication()))
        }
    }

    init {
        manager?.registerDefaultNetworkCallback(callback)
    }

    /**
     * postValue applies on the main thread later, so reading the value right after this call can
     * still return the old one.
     */
    fun changestatus(isConnected: Boolean) {
        connection.postValue(isConnected)
    }

    /**
     * When the manager was null nothing was registered, and the safe call skips unregistering.
     */
    override fun onCleared() {
        manager?.unregisterNetworkCallback(callback)
    }
}
