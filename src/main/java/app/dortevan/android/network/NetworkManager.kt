package app.dortevan.android.network

import android.content.Context
import com.obvomex.baselibrary.utils.CommonUtils

/** Tells the repositories whether the device is online. */
class NetworkManager(private val context: Context) {
    fun isConnected(): Boolean = CommonUtils.checkForInternet(context)
}
