package app.reminders

import app.booking.slot.DateUtils2
import app.check.Checker as ReminderScheduler
import app.domain.activity.WeekDayHelper
import reminders2.Reminder

/**
 * Schedules a reminder's alarms; delegate is a ReminderFetcher around the alarm scheduler. The
 * other jobs R8 merged into this class wait in ReminderAlarmManagerOtherJobs.
 */
class ReminderAlarmManager(
    val delegate: Any?,
) {

    /**
     * Every day is cancelled first, so deselected days lose any earlier alarm; only selected days
     * are scheduled again.
     */
    fun scheduleAlarms(reminder: Reminder) {
        reminder.weekDays.forEach { weekDayToggle ->
            val fetcher = delegate as ReminderFetcher
            val calendarDay = WeekDayHelper.toCalendarDay(weekDayToggle.weekDay)
            val calendar = DateUtils2.nextDayAt(
                calendarDay,
                reminder.reminderTime.hour,
                reminder.reminderTime.min,
                -reminder.notifyMeOption.timeInSeconds,
            )
            val scheduler = fetcher.delegate as ReminderScheduler
            val reminderId = reminder.reminderId

            scheduler.canHandle(reminderId, calendarDay)

            if (weekDayToggle.isSelected) {
                scheduler.matches(reminderId, calendarDay, calendar.timeInMillis)
            }
        }
    }
}
