package app.notification

import android.app.PendingIntent
import android.content.Intent
import android.text.SpannableString
import notifications6.NotificationChannelItem

/**
 * What a shown notification is built from; intent defaults to an empty Intent unless overridden.
 */
interface NotificationContent {
    val title: SpannableString?
    val description: String
    val channel: NotificationChannelItem
    val notificationId: Int
    val isOngoing: Boolean
    val isCancelable: Boolean
    val pendingIntent: PendingIntent?
    val intent: Intent
        get() = Intent()
    val progress: NotificationProgress?
}
