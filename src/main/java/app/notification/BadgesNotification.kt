/*
 * Shows a badge notification from a notification block plus a badges string and a type, which
 * becomes the tap action. All badge notifications share one id that stays fixed for the process,
 * so a new one replaces the one shown. The shared request code, combined with FLAG_UPDATE_CURRENT,
 * makes the existing PendingIntent take the newest badges extra.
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

class BadgesNotification(
    private val context: Context,
    private val notification: RemoteMessage.Notification?,
    private val badges: String,
    val type: String
) : NotificationContent {

    override val channel: NotificationChannelItem
        get() = NotificationChannelItem()
    override val title: SpannableString
        get() = SpannableString(
            notification?.title ?: ""
        )
    override val description: String
        get() = notification?.body ?: ""

    override val intent: Intent
        get() = Intent()

    override val pendingIntent: PendingIntent get() {
        val scheme = context.getString(R.string.application_scheme)
        val host = context.getString(R.string.application_host)
        // Starts from an empty intent, so no message data is copied in; only the action and badges
        // extras travel with the link.
        val notificationIntent = Intent().apply {
            data = Uri.parse("$scheme://$host")
            putExtra(
                "action",
                this@BadgesNotification.type
            )
            putExtra("badges", badges)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val intentFlags = PendingIntent.FLAG_ONE_SHOT or
                PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getActivity(context, NOTIFICATION_ID, notificationIntent, intentFlags)
    }

    override val progress: NotificationProgress? get() = null

    override val isOngoing: Boolean get() = false

    override val isCancelable: Boolean get() = true

    override val notificationId: Int get() = NOTIFICATION_ID

    class Marker

    companion object {

        // Identity hash of a marker instance, fixed once per process, serves as the id.
        @JvmField
        val NOTIFICATION_ID = Marker().hashCode()

    }
}
