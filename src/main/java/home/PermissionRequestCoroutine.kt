package home

import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope

class PermissionRequestCoroutine : suspend (CoroutineScope) -> Unit {
    /**
     * Asks for location permission first, then notification permission. The scope argument is not
     * used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        OneSignal.Location.requestPermission()
        OneSignal.Notifications.requestPermission(true)
    }
}
