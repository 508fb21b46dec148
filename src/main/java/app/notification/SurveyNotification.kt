/*
 * Turns a push message into a notification whose tap opens the app's link with the "finish_survey"
 * action and a JSON reference to the pending action to complete. Title and body come from the data
 * map with empty fallbacks. Request code and id come from the clock.
 */
package app.notification

import com.talratix.guarda.R
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import app.navigation3.PendingActionRef
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import notifications6.NotificationChannelItem

class SurveyNotification(
    private val context: Context,
    private val message: RemoteMessage
) : NotificationContent {

    override val channel: NotificationChannelItem
        get() = NotificationChannelItem()
    override val title: SpannableString
        get() = SpannableString(message.data["title"] ?: "")
    override val description: String
        get() = message.data["body"] ?: ""

    override val intent: Intent
        get() = Intent()

    override val pendingIntent: PendingIntent get() {
        val scheme = context.getString(R.string.application_scheme)
        val host = context.getString(R.string.application_host)
        val notificationIntent = message.toIntent().apply {
            data = Uri.parse("$scheme://$host")
            putExtra("action",
                "finish_survey")
            // A missing or non-numeric "pending_action_id" becomes null instead of failing, so the
            // payload is still attached.
            val payload =
                PendingActionRef(
                    pendingActionId =
                    message.data["pending_action_id"]
                        ?.toIntOrNull()
                )
            // The reference is serialised with Gson so it travels as one string extra. A null id
            // is left out of the JSON under Gson's default settings.
            putExtra(
                "alsaRelNotificationPayload",
                Gson().toJson(payload)
            )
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
