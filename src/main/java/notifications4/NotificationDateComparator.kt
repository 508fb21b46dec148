package notifications4

import app.loki.ui2.SessionUtils
import app.notifications.NotificationResponse

class NotificationDateComparator : Comparator<NotificationResponse> { 
    override fun compare(
        notification1: NotificationResponse,
        notification2: NotificationResponse
    ): Int {
        // Arguments are swapped, so the order is descending by sentTime, with nulls placed as
        // compareNullable decides.
        return SessionUtils.compareNullable(
            notification2.sentTime,
            notification1.sentTime
        )
    }
}
