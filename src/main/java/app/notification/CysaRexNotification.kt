/*
 * Builds notification content from a push message's data map: title and body become the shown
 * text, and a tap opens the app at its deep-link URI with the message and a JSON-encoded
 * pending-action reference. Each getter rebuilds its value, and the id and request code come from
 * the clock at read time.
 */
package app.notification

import com.talratix.guarda.R
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import app.navigation3.PendingActionRef
import com.google.firebase.messaging.RemoteMessage
import notifications6.NotificationChannelItem

internal class CysaRexNotification(
    private val context: Context,
    private val message: RemoteMessage
) : NotificationContent {
    override val title: SpannableString
        get() = SpannableString(message.data["title"] ?: "")

    override val description: String
        get() {
            val body = message.data.get("body")
            return body ?: ""
        }

    override val channel: NotificationChannelItem
        get() = NotificationChannelItem()

    override val isCancelable: Boolean
        get() = true

    override val isOngoing: Boolean
        get() = false

    override val notificationId: Int
        get() = System.currentTimeMillis().toInt()

    override val pendingIntent: PendingIntent
        get() {
            val applicationId: String = context.getString(R.string.applicationId)
            val deeplink = context.getString(R.string.deep_link_host)

            // Starts from RemoteMessage.toIntent, so the message's own contents travel with the
            // extras added below.
            val intent = message.toIntent().apply {
                data = Uri.parse("$applicationId://$deeplink")
                putExtra("action", "CysaRex")
                // The id is parsed leniently: "42" gives 42, while a missing or non-numeric value
                // such as "4a" gives null before Gson encodes it.
                putExtra("cysaRexNotificationPayload", com.google.gson.Gson().toJson(PendingActionRef(message.data["pending_action_id"]?.let { it.toIntOrNull() })))
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            return PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        }


    override val progress: NotificationProgress?
        get() = null
}
