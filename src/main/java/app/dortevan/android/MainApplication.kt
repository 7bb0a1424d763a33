package app.dortevan.android

import android.app.Application
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import app.dortevan.android.network.API
import com.google.firebase.FirebaseApp
import com.onesignal.OneSignal
import stubs.keystore.KeyStorePreferences

class MainApplication : Application() {
    /**
     * Push services, when the app takes pushes: Firebase (the splash subscribes to the app's topic) from the
     * google-services values in the resources, and OneSignal (the home screen handles its notification clicks).
     */
    override fun onCreate() {
        super.onCreate()
        // The colour mode picked in Appearance (AppearanceFragment), else the device's
        AppCompatDelegate.setDefaultNightMode(
            getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE).getInt("night_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        )
        if (API.isPushNotificationEnable() == 1) {
            if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
            OneSignal.initWithContext(this, getString(R.string.onesignal_app_id))
        }
    }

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
