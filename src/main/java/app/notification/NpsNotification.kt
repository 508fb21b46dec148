/*
 * Builds the content for an NPS push from the message's data map. Title and body become the text.
 * A tap opens the app at its deep-link URI, carrying the message, an "NPS" action marker and the
 * pending-action id encoded as JSON. Every getter recomputes, including the clock-based id.
 */
package app.notification

import com.talratix.guarda.R
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import app.navigation3.OptionalPendingActionId
import com.google.firebase.messaging.RemoteMessage
import notifications6.NotificationChannelItem

internal class NpsNotification(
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
                putExtra("action", "NPS")
                // "17" becomes 17; an absent or unparsable id becomes null inside
                // OptionalPendingActionId.
                putExtra("npsNotificationPayload", com.google.gson.Gson().toJson(OptionalPendingActionId(message.data["pending_action_id"]?.let { it.toIntOrNull() })))
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            // A request code taken from the clock keeps this PendingIntent from matching an
            // earlier one; ONE_SHOT lets it fire once, and IMMUTABLE keeps its extras fixed.
            return PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        }


    override val progress: NotificationProgress?
        get() = null
}
