/*
 * Turns a push message into a notification whose tap opens the app's link with the "Home" action
 * and the requested home tab. Title and body are read from the data map with empty fallbacks.
 * Request code and id come from the clock.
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

class HomeNotification(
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
                "Home")

            val homeTab = message.data["home_tab"]

            // The extra is always present: a message without "home_tab" sends an empty string
            // rather than leaving the extra out, so the reader gets "" instead of null.
            putExtra("home_tab", homeTab ?: "")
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
