package notifications6

import android.app.NotificationManager
import com.talratix.guarda.R

/**
 * A notification channel: the string resources of its id and name, and its importance. Without
 * arguments it is the app's default channel.
 */
data class NotificationChannelItem(
    val idRes: Int = R.string.default_notification_channel_id,
    val nameRes: Int = R.string.default_notification_channel_name,
    val importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
)
