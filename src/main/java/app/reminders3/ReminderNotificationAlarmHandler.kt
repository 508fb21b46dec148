/*
 * Handles a reminder alarm for one session. When notifications are enabled, it looks up the
 * session's reminder, picks a string set from the member unit type, builds and posts the
 * notification, and then schedules the reminder's alarms. If notifications are disabled or the
 * session has no reminder, nothing is posted and no alarm is scheduled.
 */
package app.reminders3

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.factories.ReminderStringSets
import app.holder.SourceHolder
import app.reminders.ReminderAlarmManager
import app.reminders.SessionReminderScheduler
import com.talratix.guarda.domain.member.MemberUnitType
import app.domain.activity.WeekDayHelper
import notifications6.NotificationBuilder
import storage.sharedpreferences.ext.toMemberUnitType

class ReminderNotificationAlarmHandler(
    val context: Context,
    val notificationBuilder: NotificationBuilder,
    val notificationManagerCompat: NotificationManagerCompat,
    val reminderSettings: SessionReminderScheduler,
    val reminderStore: ReminderAlarmManager,
    val unitProvider: SourceHolder,
    val reminderNotificationItemFactory: ReminderNotificationItemFactory
) {

    suspend operator fun invoke(sessionId : Int, weekDay: Int) {
        if(notificationManagerCompat.areNotificationsEnabled()) {
            val reminder = reminderSettings.getSessionReminder(sessionId)
            reminder?.let {
                // weekDay arrives as a Calendar day number. The item later compares it with today
                // to choose between the "today" and "tomorrow" words.
                val day = WeekDayHelper.fromCalendarDay(weekDay)
                val unitType = unitProvider.inner.toMemberUnitType()
                // Only BLOOM gets the bloom string set, and every other unit type uses the default
                // set.
                val stringResources = when(unitType) {
                    MemberUnitType.BLOOM -> {
                        ReminderStringSets.bloomStrings
                    }
                    else -> {
                        ReminderStringSets.defaultStrings
                    }
                }
                val notificationItem = reminderNotificationItemFactory.createItem(it, day, stringResources)
                val notification = notificationBuilder.build(context, notificationItem)
                // The reminder's id is used as the notification id, so a repeat for the same
                // reminder replaces the earlier notification. The item's own notificationId
                // property is not used here.
                notificationManagerCompat.notify(it.reminderId, notification)
                reminderStore.scheduleAlarms(it)
            }
        }
    }
}
