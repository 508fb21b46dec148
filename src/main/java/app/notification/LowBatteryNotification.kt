/*
 * Builds a local low-battery warning with localized text, with the threshold "20%" formatted into
 * the description. Tapping opens the app's link with the "low_battery" action. The fixed id 37
 * makes a repeat replace the warning already shown.
 */
package app.notification

import com.talratix.guarda.R
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import localization.LocalizedStrings
import notifications6.NotificationChannelItem

class LowBatteryNotification(
    private val context: Context,
    private val stringProvider: LocalizedStrings
) : NotificationContent {

    override val channel: NotificationChannelItem
        get() = NotificationChannelItem()
    override val title: SpannableString
        get() = SpannableString(stringProvider.getString(R.string.low_battery_notification_title))
    /**
     * The description resource receives BATTERY_VALUE as its format argument; within this class
     * the constant affects only the displayed text.
     */
    override val description: String
        get() = stringProvider.getString(R.string.low_battery_notification_description, BATTERY_VALUE)

    override val intent: Intent
        get() = Intent()

    override val pendingIntent: PendingIntent get() {
        val scheme = context.getString(R.string.application_scheme)
        val host = context.getString(R.string.application_host)
        val notificationIntent = Intent().apply {
            data = Uri.parse("$scheme://$host")
            putExtra(
                "action",
                "low_battery"
            )
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Without FLAG_UPDATE_CURRENT, an existing PendingIntent with request code 37 and the same
        // link is reused exactly as it was first built.
        val intentFlags = PendingIntent.FLAG_ONE_SHOT or
                PendingIntent.FLAG_IMMUTABLE
        // The request code is the notification id, so the other notifications that open the same
        // link do not share this PendingIntent and its action.
        return PendingIntent.getActivity(context, ID, notificationIntent, intentFlags)
    }

    override val progress: NotificationProgress? get() = null

    override val isOngoing: Boolean get() = false

    override val isCancelable: Boolean get() = true

    override val notificationId: Int get() = ID

    companion object {

        private const val ID = 37
        private const val BATTERY_VALUE = "20%"

    }

}
