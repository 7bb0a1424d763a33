package storage

import android.content.Context

/** Reads one text value of a SharedPreferences file. */
object PrefsReader {
    fun getString(context: Context, prefsName: String, mode: Int, key: String, def: String): String =
        context.getSharedPreferences(prefsName, mode).getString(key, def) ?: def
}
