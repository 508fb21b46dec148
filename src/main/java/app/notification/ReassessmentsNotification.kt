/*
 * Turns a reassessments push into notification content: data-map title and body become the text,
 * and a tap opens the app's deep-link URI carrying the message and an action marker. Getters
 * recompute on every read, including the clock-based id and request code.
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

/**
 * Renravo push; category and subcategory from the data map are forwarded to the opened
 * screen.
 */
internal class ReassessmentsNotification(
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

            // Either may be absent; both are sent as empty strings below rather than left out, so
            // the opened screen always finds the extras.
            val category = message.data["category"]
            val subcategory = message.data["subcategory"]

            val intent = message.toIntent().apply {
                data = Uri.parse("$applicationId://$deeplink")
                putExtra("action", "reassessments")
                putExtra("category", category ?: "")
                putExtra("subcategory", subcategory ?: "")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            // A request code from the current time keeps this from matching an earlier
            // PendingIntent; ONE_SHOT allows one launch, and IMMUTABLE stops the sender from
            // editing the extras.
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
