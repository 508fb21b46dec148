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
        get() = NotificationChannelItem(0)
    /**
     * This is null when pushTitle is null. Otherwise the whole title is bold.
     */
    override val title: SpannableString?
        get() = payload.pushTitle?.let { title ->
            SpannableString(title).apply {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the bold span.
                setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    override val description: String
        get() = payload.message

    override val intent: Intent
        get() = Intent("com.talratix.guarda.new_chat_message_action")

    override fun getPendingIntent(): PendingIntent {
        val scheme = context.getString(R.string.application_scheme)
        val host = context.getString(R.string.application_host)
        val notificationIntent = Intent().apply {
            data = Uri.parse("$scheme://$host")
            putExtra(
                "sendbird",
                "sendbird_chat"
            )
            // pushTitle may be null, in which case the extra is present with a null value.
            putExtra("pushTitle", payload.pushTitle)
            putExtra("message", payload.message)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val intentFlags = PendingIntent.FLAG_ONE_SHOT or
                PendingIntent.FLAG_IMMUTABLE
        // The request code comes from the millisecond clock truncated to Int. It may be negative
        // and repeats within one millisecond.
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), notificationIntent, intentFlags)
    }

    override fun getProgress(): NotificationProgress? = null

    override fun isOngoing(): Boolean = false

    override fun isCancelable(): Boolean = true

    override fun getNotificationId(): Int = System.currentTimeMillis().toInt()
}
