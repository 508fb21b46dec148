/*
 * Builds a notification for a push message whose tap reopens the app's link, carrying the
 * caller-supplied action string as the "action" extra. Unlike the data-only notifications, title
 * and body first use the message's notification block, then the data map, then an empty string.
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

class ActionNotification(
    val context: Context,
    val message: RemoteMessage,
    private val action: String
) : NotificationContent {

    override val channel: NotificationChannelItem
        get() = NotificationChannelItem()
    /**
     * For example, a message with no notification block and a data title of "Hi" shows "Hi"; with
     * neither, the title is empty.
     */
    override val title: SpannableString
        get() = SpannableString(
            message.notification?.title ?: message.data["title"] ?: ""
        )
    override val description: String
        get() = message.notification?.body
            ?: message.data["body"] ?: ""

    override val intent: Intent
        get() = Intent()

    override val pendingIntent: PendingIntent get() {
        val scheme = context.getString(R.string.application_scheme)
        val host = context.getString(R.string.application_host)
        val notificationIntent = message.toIntent().apply {
            data = Uri.parse("$scheme://$host")
            putExtra(
                "action",
                this@ActionNotification.action
            )
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val intentFlags = PendingIntent.FLAG_ONE_SHOT or
                PendingIntent.FLAG_IMMUTABLE
        // A fresh clock-based request code keeps this PendingIntent from matching an earlier one
        // with the same link, because extras take no part in PendingIntent matching.
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), notificationIntent, intentFlags)
    }

    override val progress: NotificationProgress? get() = null

    override val isOngoing: Boolean get() = false

    override val isCancelable: Boolean get() = true

    override val notificationId: Int get() = System.currentTimeMillis().toInt()

}
