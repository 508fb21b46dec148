/*
 * Builds a local check-in reminder for one activity, with a localized title and description and a
 * tap that opens the app's deep-link URI with the activity id. The id is fixed at 36 and also
 * serves as the PendingIntent request code, so a new reminder reuses both the notification slot
 * and the PendingIntent.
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

class UnplannedActivityNotification constructor(
    private val context: Context,
    private val stringProvider: LocalizedStrings,
    private val activityId: String
) : NotificationContent {
    override val title: SpannableString
        get() {
            // No format arguments are passed, so the resource text is used as written.
            val args: Array<Any> = arrayOf()
            val string: String = stringProvider.getString(R.string.notifications_check_in_reminder_title, *args)
            return SpannableString(string)
        }

    override val description: String
        get() {
            val args: Array<Any> = arrayOf()
            return stringProvider.getString(R.string.notifications_check_in_reminder_description, *args)
        }

    override val channel: NotificationChannelItem
        get() = NotificationChannelItem()

    override val isCancelable: Boolean
        get() = true

    override val isOngoing: Boolean
        get() = false

    /**
     * Fixed, so posting again replaces the earlier reminder instead of adding another.
     */
    override val notificationId: Int
        get() = 36

    override val pendingIntent: PendingIntent
        get() {
            val applicationId: String = context.getString(R.string.applicationId)
            val deeplink = context.getString(R.string.deep_link_host)
            // Built from scratch rather than from a push message, so only the extras set here are
            // carried.
            val intent = Intent().apply {
                this.data = Uri.parse("$applicationId://$deeplink")
                putExtra("action", "new_unplanned_activity")
                putExtra("activity_id", activityId)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // ONE_SHOT lets the tap fire once; UPDATE_CURRENT puts the newest activity id in the
            // intent, whose request code (the notification id) no other notification uses; Android
            // 12 and up require a mutability flag, here IMMUTABLE.
            return PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

    override val progress: NotificationProgress?
        get() = null
}
