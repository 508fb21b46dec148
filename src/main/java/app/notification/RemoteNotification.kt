/*
 * Builds a notification for a push message from the data map title and body. A tap opens the app's
 * link from the message's own intent after clearing the existing task. Request code and id come
 * from the clock, so separate messages normally neither replace each other nor share a
 * PendingIntent.
 */
package app.notification

import com.talratix.guarda.R
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import com.google.firebase.messaging.RemoteMessage
import notifications6.NotificationChannelItem

class RemoteNotification(
    val context: Context,
    val message: RemoteMessage
) : NotificationContent {

    override val channel: NotificationChannelItem
        get() = NotificationChannelItem()
    override val title: SpannableString
        get() = SpannableString(message.data["title"] ?: "")
    override val description: String
        get() = message.data["body"] ?: ""

    override val intent: Intent
        get() = Intent()

    override val pendingIntent: PendingIntent get() {
        val scheme = context.getString(R.string.application_scheme)
        val host = context.getString(R.string.application_host)
        val notificationIntent = message.toIntent().apply {
            data = Uri.parse("$scheme://$host")
            // Uses CLEAR_TASK rather than CLEAR_TOP, so the back stack that existed before the tap
            // is discarded.
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val intentFlags = PendingIntent.FLAG_ONE_SHOT or
                PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), notificationIntent, intentFlags)
    }

    override val progress: NotificationProgress? get() = null

    override val isOngoing: Boolean get() = false

    override val isCancelable: Boolean get() = true

    override val notificationId: Int get() = System.currentTimeMillis().toInt()

}
