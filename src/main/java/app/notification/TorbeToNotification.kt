/*
 * Builds a chat notification from a ChatPayload, with the title in bold when present and the body
 * taken from the payload message. The tap opens the app's link with a "sendbird" extra of
 * "sendbird_desk", the only extra value that differs from SendbirdChatNotification. Title and
 * message travel as extras too. Request code and id come from the clock.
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

class TorbeToNotification(
    private val context: Context,
    private val payload: ChatPayload
) : NotificationContent {

    override val channel: NotificationChannelItem
        get() = NotificationChannelItem()
    /**
     * A null payload title gives a null title; otherwise bold covers every character, from 0 to
     * title.length.
     */
    override val title: SpannableString?
        get() = payload.title?.let { title ->
            SpannableString(title).apply {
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
                "sendbird_desk"
            )
            putExtra("pushTitle", payload.title)
            putExtra("message", payload.message)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val intentFlags = PendingIntent.FLAG_ONE_SHOT or
                PendingIntent.FLAG_IMMUTABLE
        // The clock-based request code, truncated to Int, keeps two chat taps from matching one
        // PendingIntent, because extras such as the message take no part in matching.
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), notificationIntent, intentFlags)
    }

    override val progress: NotificationProgress? get() = null

    override val isOngoing: Boolean get() = false

    override val isCancelable: Boolean get() = true

    override val notificationId: Int get() = System.currentTimeMillis().toInt()
}
