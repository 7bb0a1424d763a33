package home

import app.dortevan.android.network.models.NotificationHandler
import app.dortevan.android.ui.activities.HomeActivity
import com.google.gson.Gson
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Handles a tap on a OneSignal notification. Gson parses the notification's additional JSON data
 * into a NotificationHandler, which is logged through Sentry's logcat adapter at error level and
 * then passed to the activity.
 */
class NotificationClickHandler(val activity: HomeActivity) : INotificationClickListener {
    override fun onClick(event: INotificationClickEvent) {
        val gson = Gson()
        val notificationhandler= gson.fromJson( event.notification.additionalData.toString(),NotificationHandler::class.java)
        SentryLogcatAdapter.e("DataFromNotification",notificationhandler.toString())
        activity.handleNotification(notificationhandler)
    }
}
