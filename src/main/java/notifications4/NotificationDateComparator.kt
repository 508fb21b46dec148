package notifications4

import app.notifications.NotificationResponse

class NotificationDateComparator : Comparator<NotificationResponse> { 
    override fun compare(
        notification1: NotificationResponse,
        notification2: NotificationResponse
    ): Int {
        // Arguments are swapped, so the order is descending by sentTime, with nulls placed as
        // compareValues decides (null first).
        return compareValues(
            notification2.sentTime,
            notification1.sentTime
        )
    }
}
