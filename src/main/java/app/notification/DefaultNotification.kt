package app.notification

import com.talratix.guarda.R
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import com.google.firebase.messaging.RemoteMessage
import notifications6.MessageIntent
import notifications6.NotificationChannelItem

class DefaultNotification(
    private val context: Context,
    val message: RemoteMessage
) : NotificationContent {

    override val channel: NotificationChannelItem
        get() = NotificationChannelItem(0)
    /**
     * A missing title falls back to "" here.
     */
    override val title: SpannableString
        get() = SpannableString(message.data["title"] ?: "")
    override val description: String
        get() = message.data["body"] ?: ""

    override val intent: Intent
        get() = Intent()

    override fun getPendingIntent(): PendingIntent {
        val scheme = context.getString(R.string.application_scheme)
        val host = context.getString(R.string.application_host)
        // No action extra is added here.
        val notificationIntent = MessageIntent(message).apply {
            data = Uri.parse("$scheme://$host")
            // With NEW_TASK, CLEAR_TOP reuses an existing task and closes activities above the
            // target.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val intentFlags = PendingIntent.FLAG_ONE_SHOT or
                PendingIntent.FLAG_IMMUTABLE
        // The request code is the truncated clock, so calls within one millisecond collide.
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), notificationIntent, intentFlags)
    }

    override fun getProgress(): NotificationProgress? = null

    override fun isOngoing(): Boolean = false

    override fun isCancelable(): Boolean = true

    override fun getNotificationId(): Int = System.currentTimeMillis().toInt()

}
