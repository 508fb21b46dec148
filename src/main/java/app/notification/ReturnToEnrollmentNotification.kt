/*
 * Builds return-to-enrollment notification content from a push message. The data map supplies
 * title, body and a unit value. A tap opens the app's deep-link URI with the message and a
 * "ReturnToEnrollment" marker in a freshly cleared task. Values are recomputed per read.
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

internal class ReturnToEnrollmentNotification(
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
                putExtra("action", "ReturnToEnrollment")
                // A missing unit is sent as an empty string.
                putExtra("unit", message.data["unit"] ?: "")
                // CLEAR_TASK, together with NEW_TASK, empties the target's existing task before
                // the activity starts, so the user lands on a fresh stack rather than on an
                // activity reused above earlier screens as CLEAR_TOP would give.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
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
