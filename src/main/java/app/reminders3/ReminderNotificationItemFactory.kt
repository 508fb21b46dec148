/*
 * Creates a ReminderNotificationItem from a reminder, a week day and a string set.
 */
package app.reminders3

import app.factories.ReminderStrings
import com.talratix.guarda.domain.WeekDay
import reminders2.Reminder

interface ReminderNotificationItemFactory {
    fun createItem(
        reminder: Reminder,
        weekDay: WeekDay,
        stringResources: ReminderStrings
    ): ReminderNotificationItem
}
