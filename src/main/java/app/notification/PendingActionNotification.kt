/*
 * Builds pending-action notification content from a push message. The data map supplies the title,
 * the body and the fields forwarded on tap. The tap opens the app at its deep-link URI with the
 * message and a "PendingAction" marker. Getters recompute on each read, including the clock-based
 * notification id.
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

internal class PendingActionNotification(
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

            val intent = message.toIntent().apply {
                data = Uri.parse("$applicationId://$deeplink")
                putExtra("action", "PendingAction")
                // Type, URL and id pass through as raw strings; each missing key becomes an empty
                // string, and the id is not parsed into a number here.
                putExtra("pendingActionType", message.data["type"] ?: "")
                putExtra("pendingActionUrl", message.data["url"] ?: "")
                putExtra("pendingActionId", message.data["pending_action_id"].orEmpty())
                // NEW_TASK lets the activity start from outside an activity context; CLEAR_TOP
                // drops activities above an existing instance.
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
