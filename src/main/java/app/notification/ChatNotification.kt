/*
 * Turns a chat payload into notification content: a bold title, the message as body, and a tap
 * that opens the app at its deep-link URI with the chat fields as extras. Every property is a
 * getter, so each read builds a new value, and the id and the PendingIntent request code come from
 * the clock at that moment. A separate broadcast Intent, limited to this app's package, is also
 * exposed.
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
import app.navigation3.ChannelChatPayload
import notifications6.NotificationChannelItem

internal class ChatNotification(
    private val context: Context,
    private val payload: ChannelChatPayload,
    val isSilent: Boolean
) : NotificationContent {
    override val title: SpannableString?
        get() {
            return payload.title?.let {
                SpannableString(it).apply {
                    // Bold runs over the whole title, from 0 to its length; EXCLUSIVE_EXCLUSIVE
                    // leaves text inserted later at either edge unstyled.
                    setSpan(StyleSpan(Typeface.BOLD), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

    override val description: String
        get() = payload.message ?: ""

    override val channel: NotificationChannelItem
        get() = NotificationChannelItem()

    override val isCancelable: Boolean
        get() = true

    override val isOngoing: Boolean
        get() = false

    /**
     * Low 32 bits of the epoch millis, so the value can be negative and changes on every read.
     */
    override val notificationId: Int
        get() = System.currentTimeMillis().toInt()

    override val pendingIntent: PendingIntent
        get() {
            val applicationId: String = context.getString(R.string.applicationId)
            val deeplink = context.getString(R.string.deep_link_host)
            val newIntent =
                Intent().apply {
                    data = Uri.parse("$applicationId://$deeplink")
                    putExtra("sword_chat", "sword_chat_notification")
                    putExtra("event", payload.event)
                    putExtra("channel_uuid", payload.channelUuid)
                    // Title and message are added only when present; event and channel_uuid are
                    // always put.
                    payload.title?.let { putExtra("pushTitle", it) }
                    payload.message?.let { putExtra("message", it) }
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }

            return PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                newIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        }

    override val intent: Intent
        get() {
            return Intent("com.talratix.guarda.sword_chat_message_action").apply {
                setPackage(context.packageName)
                flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            }
        }


    override val progress: NotificationProgress?
        get() = null
}
