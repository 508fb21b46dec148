package notifications

import android.app.NotificationManager
import android.content.Context
import app.notification.NotificationContent

/**
 * What MemberApplication needs to delete obsolete notification channels and create the current
 * ones: the system notification manager and the notification whose channel is created besides the
 * default one.
 */
class NotificationChannelFactory(
    val context: Context,
    val managerWrapper: NotificationManagerWrapper,
    val channelProvider: NotificationContent,
)

class NotificationManagerWrapper(val notificationManager: NotificationManager)
