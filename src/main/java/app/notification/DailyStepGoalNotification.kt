/*
 * Builds a local, fixed-text notification saying the daily step goal was reached, with title and
 * body looked up through the localized string provider. Tapping opens the app's link with the
 * "daily_step_goal_achieve" action. The fixed id 35 makes a repeat replace the notification
 * already shown instead of stacking.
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

class DailyStepGoalNotification(
    private val context: Context,
    private val stringProvider: LocalizedStrings
) : NotificationContent {

    override val channel: NotificationChannelItem
        get() = NotificationChannelItem()
    override val title: SpannableString
        get() = SpannableString(stringProvider.getString(R.string.daily_step_goal_notification_title))
    override val description: String
        get() = stringProvider.getString(R.string.daily_step_goal_notification_description)

    override val intent: Intent
        get() = Intent()

    override val pendingIntent: PendingIntent get() {
        val scheme = context.getString(R.string.application_scheme)
        val host = context.getString(R.string.application_host)
        // There is no message data here, so the intent is built from scratch and carries only the
        // action extra.
        val notificationIntent = Intent().apply {
            data = Uri.parse("$scheme://$host")
            putExtra(
                "action",
                "daily_step_goal_achieve"
            )
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // FLAG_ONE_SHOT lets the PendingIntent fire only once. Without FLAG_UPDATE_CURRENT, a
        // PendingIntent that still exists with request code 35 and the same link is handed back
        // unchanged.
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

        private const val ID = 35

    }

}
