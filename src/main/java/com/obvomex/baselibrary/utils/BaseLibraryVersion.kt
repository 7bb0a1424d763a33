/*
 * Exposes the library version string and logs it at info level.
 */
package com.obvomex.baselibrary.utils

import android.util.Log

object BaseLibraryVersion {
    const val VERSION = "2.2.0"
    fun logVersion() {
        Log.i("BaseLibrary", "BaseLibrary version in use: $VERSION")
    }
}
