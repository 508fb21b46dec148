/*
 * Describes a fixed, ongoing sync-progress notification on its own low-importance channel, with a
 * localized title, an empty body and an indeterminate bar. Its id is constant, so each post
 * replaces the same notification.
 */
package app.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.text.SpannableString
import com.talratix.guarda.R
import localization.LocalizedStrings
import notifications6.NotificationChannelItem

class ProgressNotification constructor(
    private val stringProvider: LocalizedStrings
) : NotificationContent {
    override val description: String
        get() = ""

    override val channel: NotificationChannelItem
        get() = NotificationChannelItem(
            R.string.notifications_progress_channel_name,
            R.string.notifications_progress_channel_description,
            NotificationManager.IMPORTANCE_LOW)
    override val isCancelable: Boolean
        get() = false

    override val isOngoing: Boolean
        get() = true

    /**
     * Constant, unlike the clock-based ids of the push notifications, so every update targets one
     * entry.
     */
    override val notificationId: Int
        get() = 10001

    /**
     * No tap target is supplied.
     */
    override val pendingIntent: PendingIntent?
        get() = null

    override val progress: NotificationProgress
        get() = NotificationProgress(0, 0, true)

    override val title: SpannableString
        get() {
            // An empty argument array means the title is used without format arguments.
            val args: Array<Any> = arrayOf()
            val string: String = stringProvider.getString(R.string.exercise_session_sync_progress_notification_title, *args)
            return SpannableString(string)
        }

    override val intent: Intent
        get() = Intent()
}
