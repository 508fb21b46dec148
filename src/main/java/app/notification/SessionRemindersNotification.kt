/*
 * Builds session-reminder notification content from a push message: data-map title and body are
 * the text, and a tap opens the app's deep-link URI with the message, a "SessionReminders" marker
 * and a JSON PendingAction. Each getter recomputes, so the id and request code reflect the clock
 * at read time.
 */
package app.notification

import com.talratix.guarda.R
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import app.navigation3.PendingAction
import com.google.firebase.messaging.RemoteMessage
import notifications6.NotificationChannelItem

internal class SessionRemindersNotification(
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
                putExtra("action", "SessionReminders")
                // The extra key is setRemindersNotificationPayload even though the action is
                // SessionReminders; the id "3" becomes 3, and a missing or non-numeric one becomes
                // null.
                putExtra("setRemindersNotificationPayload", com.google.gson.Gson().toJson(PendingAction(pendingActionId = message.data["pending_action_id"]?.let { it.toIntOrNull() })))
                // NEW_TASK lets the activity start from outside an activity context; CLEAR_TOP
                // drops activities above an existing instance.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            return PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        }


    override val progress: NotificationProgress?
        get() = null
}
