package notificationsmodel

import com.talratix.guarda.notifications.logic.domain.DateLabel
import java.util.Date
import notifications3.NotificationItem

/** One day of the notifications list: its items and the ids of those not read yet. */
data class NotificationGroup(
    val date: Date,
    val dateLabel: DateLabel,
    val items: List<NotificationItem>,
    val unreadIds: List<String>
)
