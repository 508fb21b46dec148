/*
 * Builds notification content for a PriroVel push: data-map title and body are the shown text, and
 * a tap opens the app at its deep-link URI carrying the message, a "PriroVel" marker and a JSON
 * PendingAction. All values are recomputed per read.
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

internal class PriroVelNotification(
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

    /**
     * Recomputed per read from the truncated current time, so it may be negative and differs on
     * each call.
     */
    override val notificationId: Int
        get() = System.currentTimeMillis().toInt()

    override val pendingIntent: PendingIntent
        get() {
            val applicationId: String = context.getString(R.string.applicationId)
            val deeplink = context.getString(R.string.deep_link_host)
            val intent = message.toIntent().apply {
                data = Uri.parse("$applicationId://$deeplink")
                putExtra("action", "PriroVel")
                // PendingAction is filled only through pendingActionId; "8" gives 8, and a missing
                // or non-numeric value gives null, which Gson then turns into the JSON extra.
                putExtra("priroVelNotificationPayload", com.google.gson.Gson().toJson(PendingAction(pendingActionId = message.data["pending_action_id"]?.let { it.toIntOrNull() })))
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
