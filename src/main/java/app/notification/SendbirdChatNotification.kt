/*
 * Builds a chat notification from a ChatPayload rather than a push message. The title is shown in
 * bold when present, and the body is the payload message. The intent property carries a
 * chat-message action. The tap opens the app's link with a "sendbird" extra of "sendbird_chat"
 * plus the raw title and message. Request code and id come from the clock.
 */
package app.notification

import com.talratix.guarda.R
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import app.navigation3.ChatPayload
import notifications6.NotificationChannelItem

class SendbirdChatNotification(
    private val context: Context,
    private val payload: ChatPayload
) : NotificationContent {

    override val channel: NotificationChannelItem
        get() = NotificationChannelItem()
    /**
     * A null payload title gives a null notification title rather than an empty string.
     */
    override val title: SpannableString?
        get() = payload.title?.let { title ->
            SpannableString(title).apply {
                // The span covers the whole title, for example indices 0 to 5 for "Hello";
                // exclusive-exclusive means text inserted at either end is not bolded.
                setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    override val description: String
        get() = payload.message

    override val intent: Intent
        get() = Intent("com.talratix.guarda.new_chat_message_action")

    override val pendingIntent: PendingIntent get() {
        val scheme = context.getString(R.string.application_scheme)
        val host = context.getString(R.string.application_host)
        val notificationIntent = Intent().apply {
            data = Uri.parse("$scheme://$host")
            putExtra(
                "sendbird",
                "sendbird_chat"
            )
            putExtra("pushTitle", payload.title)
            putExtra("message", payload.message)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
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
