/*
 * Adds a LocalizedStrings provider to NotificationHelper, which the timer jobs read to build
 * notification text; the other two arguments go to the base class.
 */
package timer.session

import app.encoding.NotificationHelper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import localization.LocalizedStrings

class TimerNotificationHelper(
    val stringProvider: LocalizedStrings,
    notificationManagerCompat: NotificationManagerCompat,
    notificationBuilder: NotificationCompat.Builder
) : NotificationHelper(notificationManagerCompat, notificationBuilder)
