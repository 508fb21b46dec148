/*
 * Groups one day's notifications with that day's date, its label and formatted text, and the ids
 * of the unread notifications.
 */
package notifications3

import com.talratix.guarda.notifications.logic.domain.DateLabel
import java.util.Date

data class NotificationsByDay(
    val date: Date,
    val dateLabel: DateLabel,
    val formattedDate: String,
    val notifications: List<NotificationItem>,
    val unreadNotificationsIds: List<String>
)
