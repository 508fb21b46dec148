/*
 * Turns a push message into an Academy notification whose tap opens the app's link with an
 * "Academy" action and one JSON content payload. Title and body come from the message data map,
 * falling back to empty strings. The pending intent getter decodes up to four optional JSON fields
 * into navigation types and packs them into one ContentPayload. It then re-serialises that payload
 * as a single string extra. Request code and notification id are both read from the clock, so each
 * message normally gets its own notification and its own one-shot PendingIntent.
 */
package app.notification

import com.talratix.guarda.R
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import app.navigation3.ContentPayload
import app.navigation3.EntryId
import app.navigation3.SeriesEpisode
import app.navigation3.ShortRef
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import notifications6.NotificationChannelItem

class AcademyNotification(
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
                "Academy")
            val gson = Gson()
            // Each optional field is parsed only when its key is present, so a missing key leaves
            // it null. Malformed JSON makes Gson throw, which aborts building the intent.
            val shortEpisode = message.data["short"]?.let {
                gson.fromJson(it, SeriesEpisode::class.java)
            }
            val academyEpisode = message.data["academy_episode"]?.let {
                gson.fromJson(it, SeriesEpisode::class.java)
            }
            val story = message.data["story"]?.let {
                gson.fromJson(it, ShortRef::class.java)
            }
            val audio = message.data["audio"]?.let {
                gson.fromJson(it, EntryId::class.java)
            }
            // A non-numeric id such as "abc" becomes null through toIntOrNull instead of throwing.
            val pendingActionTypeId = message.data["pending_action_type_id"]
                ?.toIntOrNull()
            putExtra(
                "academyNotificationPayload",
                gson.toJson(
                    ContentPayload(
                        pendingActionTypeId = pendingActionTypeId,
                        academyEpisode = academyEpisode,
                        shortEpisode = shortEpisode,
                        story = story,
                        audio = audio,
                    )
                )
            )
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val intentFlags = PendingIntent.FLAG_ONE_SHOT or
                PendingIntent.FLAG_IMMUTABLE
        // Truncating the millisecond clock to Int keeps only its low 32 bits, so the value can be
        // negative. It is read separately from notificationId, so the two can differ by a tick.
        return PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), notificationIntent, intentFlags)
    }

    override val progress: NotificationProgress? get() = null

    override val isOngoing: Boolean get() = false

    override val isCancelable: Boolean get() = true

    override val notificationId: Int get() = System.currentTimeMillis().toInt()

}
