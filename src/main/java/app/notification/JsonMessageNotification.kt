/*
 * Builds a notification for a push message whose data carries a JSON "message" object and a JSON
 * "button" array. payloadJson reassembles both into one JSON object for a caller to read, while
 * the tap opens the app's link in a cleared task. The fixed id 10005 makes a new message replace
 * the one shown. The matching request code, with FLAG_UPDATE_CURRENT, refreshes the extras of the
 * existing PendingIntent.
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
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JsonMessageNotification(
    private val context: Context,
    val message: RemoteMessage
) : NotificationContent {

    val payloadJson: String
        @Throws(JSONException::class)
        get () {
            // Each key is copied only if present, so data with neither key yields "{}". A
            // "message" that is not a JSON object, or a "button" that is not a JSON array, throws
            // JSONException out of the getter.
            val jsonResponse: JSONObject = JSONObject().apply {
                message.data["message"]?.let { jsonMessage ->
                    put("message", JSONObject(jsonMessage))
                }
                message.data["button"]?.let { jsonButton ->
                    put("button", JSONArray(jsonButton))
                }
            }
            return jsonResponse.toString()
        }

    override val channel: NotificationChannelItem
        get() = NotificationChannelItem()
    override val title: SpannableString
        get() = SpannableString(
            message.data["title"] ?: ""
        )
    override val description: String
        get() = message.data["body"] ?: ""

    override val intent: Intent
        get() = Intent()

    override val pendingIntent: PendingIntent get() {
        val scheme = context.getString(R.string.application_scheme)
        val host = context.getString(R.string.application_host)
        val notificationIntent = message.toIntent().apply {
            data = Uri.parse("$scheme://$host")
            // CLEAR_TASK together with NEW_TASK clears the existing task before the activity
            // starts, unlike the CLEAR_TOP used by most notifications here.
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val intentFlags = PendingIntent.FLAG_ONE_SHOT or
                PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getActivity(context, NOTIFICATION_ID, notificationIntent, intentFlags)
    }

    override val progress: NotificationProgress? get() = null

    override val isOngoing: Boolean get() = false

    override val isCancelable: Boolean get() = true

    override val notificationId: Int get() = NOTIFICATION_ID

    companion object {

        private const val NOTIFICATION_ID = 10005

    }

}
