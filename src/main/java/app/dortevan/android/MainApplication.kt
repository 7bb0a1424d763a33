package app.dortevan.android

import android.app.Application
import android.content.SharedPreferences
import stubs.keystore.KeyStorePreferences

class MainApplication : Application() {
    /** Secrets of the app (master token, admin token). */
    val encryptedSharedPrefs: SecurePreferences by lazy {
        SecurePreferences(KeyStorePreferences.create(this, "secure_prefs"))
    }
}

class SecurePreferences(private val prefs: SharedPreferences) {
    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
