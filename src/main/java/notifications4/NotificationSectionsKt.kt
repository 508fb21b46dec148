package notifications4

import app.booking.slot.DateUtils2
import app.notifications.NotificationResponse
import app.notifications.NotificationSource
import com.talratix.guarda.notifications.logic.domain.DateLabel
import java.util.Calendar
import java.util.Date
import notifications3.NotificationItem
import notifications3.NotificationsByDay

fun groupByDate(notifications: NotificationSource): ArrayList<NotificationsByDay> {
    // A notification is kept when it has a title or a body. Only those with neither are dropped.
    val validNotifications: List<NotificationResponse> = notifications.notifications.filter { notification: NotificationResponse ->
        notification.title != null || notification.body != null
    }

    // Sort before groupBy. groupBy keeps the order in which keys first appear, so days come out
    // newest first and each day's items stay newest first.
    val sorted: List<NotificationResponse> = validNotifications.sortedWith(NotificationDateComparator())
    // The key is the day part only, in "yyyy-MM-dd" form, so every notification from one day
    // shares a group.
    val comparator: Map<String, List<NotificationResponse>> = sorted.groupBy { notification: NotificationResponse ->
        with(DateUtils2) { notification.sentTime.reformatWithAmPm(
            inFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            outFormat = "yyyy-MM-dd"
        ) }
    }
    val list: List<NotificationsByDay> = comparator
        .map { entry: Map.Entry<String, List<NotificationResponse>> ->
            val dateString: String = entry.key
            // The day key is parsed back into a Date, and the label is computed from that Date.
            val sentDate: Date = with(DateUtils2) { dateString.calendarFromUtcString(
                format = "yyyy-MM-dd"
            ) }.getTime()
            val dateLabel: DateLabel =
                toDateLabel(sentDate.time)
            val entryKey: String = ""
            val entryValue: List<NotificationResponse> = entry.value
            val arrayList = ArrayList<NotificationItem>()
            for (item in entryValue) {
                arrayList.add(
                    NotificationItem(
                        id = item.id,
                        icon = item.icon ?: "",
                        title = item.title ?: "",
                        body = item.body ?: "",
                        isRead = item.isRead ?: false,
                    )
                )
            }

            // Only items whose isRead is exactly false are queued to mark as read. A null isRead
            // shows as read but is not queued.
            NotificationsByDay(
                date = sentDate,
                dateLabel = dateLabel,
                formattedDate = entryKey,
                notifications = arrayList,
                unreadNotificationsIds = entryValue
                    .filter { notification: NotificationResponse -> notification.isRead == false }
                    .map { notification: NotificationResponse -> notification.id }
            )
        }

    return ArrayList(list)
}

/**
 * Labels are relative to the device's current time at the moment of the call.
 */
fun toDateLabel(sentTime: Long): DateLabel {
    val currentDate: Calendar = Calendar.getInstance()
    val sentDate: Calendar = Calendar.getInstance()
    sentDate.setTimeInMillis(sentTime)
    if (with(DateUtils2) { sentDate isSameCalendarDay currentDate }) {
        return DateLabel.TODAY
    }
    // The sent date is moved one day forward, so a match with today means it was sent yesterday.
    // The year check below also sees this shifted date, so a message from the last day of the
    // previous year counts as CURRENT_YEAR.
    sentDate.add(Calendar.DAY_OF_MONTH, 1)
    if (with(DateUtils2) { sentDate isSameCalendarDay currentDate }) {
        return DateLabel.YESTERDAY
    }
    if (sentDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {
        return DateLabel.CURRENT_YEAR
    }
    return DateLabel.LAST_YEAR
}
