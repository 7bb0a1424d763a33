package app.webview

import android.app.Activity
import android.content.Intent
import app.dortevan.android.MainActivity

/** Run by AuthActivity once another app was picked: the app starts again with that app's credentials. */
class AuthCallback : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.finish()
    }
}
