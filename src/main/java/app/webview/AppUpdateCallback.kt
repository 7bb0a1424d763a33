/*
 * Reacts to the result of the update activity and to failures of the update lookup: any result
 * other than RESULT_OK finishes the host activity, while RESULT_OK or a lookup failure hands
 * control back to the splash fragment's delayedNavigate.
 */
package app.webview

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnFailureListener

class AppUpdateCallback(private val fragment: SplashFragment) : ActivityResultCallback<ActivityResult>, OnFailureListener {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            fragment.requireActivity().finish()
        } else if (result.resultCode == Activity.RESULT_OK) {
            fragment.delayedNavigate()
        }
    }

    override fun onFailure(e: Exception) {
        e.printStackTrace()
        fragment.delayedNavigate()
    }
}
