/*
 * Reads, writes and removes string values in one private SharedPreferences file. All aliases and
 * the Context extension route to getPreference, setPreference or clearPreference.
 */
package preferences

import android.content.Context

/** String settings of the "CMS_SHARED_PREFERENCES" store; a missing key reads "0". */
object PreferenceHelper {
    private const val PREFS = "CMS_SHARED_PREFERENCES"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * A stored "0" and a missing key read the same. The elvis also maps a null from getString to
     * "0".
     */
    fun getPreference(key: String, context: Context): String = prefs(context).getString(key, "0") ?: "0"

    fun getPref(key: String, context: Context): String = getPreference(key, context)

    fun setPreference(value: String, key: String, context: Context) {
        // apply commits to disk in the background. The next read in this process already sees the
        // new value.
        prefs(context).edit().putString(key, value).apply()
    }

    fun savePreference(value: String, key: String, context: Context) = setPreference(value, key, context)

    fun setPref(value: String, key: String, context: Context) = setPreference(value, key, context)

    fun clearPreference(key: String, context: Context) {
        prefs(context).edit().remove(key).apply()
    }

    fun removePref(key: String, context: Context) = clearPreference(key, context)

    fun removePreference(context: Context, key: String) = clearPreference(key, context)

    fun removeKey(context: Context, key: String) = clearPreference(key, context)

    fun remove(context: Context, key: String) = clearPreference(key, context)

    fun removeValue(context: Context, key: String) = clearPreference(key, context)
}

fun Context.removePreference(key: String) = PreferenceHelper.clearPreference(key, this)
