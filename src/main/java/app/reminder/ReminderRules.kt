/*
 * Turns a reminder's selected weekdays into a weekly recurrence string and into the start and end
 * millis of its next slot. Each selected day is set on the current calendar week at the reminder's
 * hour and minute. If none of these is still ahead, DateUtils2.nextDayAt is used for the first
 * selected day.
 */
package app.reminder

import app.booking.slot.DateUtils2
import app.domain.activity.WeekDayHelper
import reminders2.Reminder
import reminders2.WeekDayToggle
import java.util.Calendar

/**
 * Reminder scheduling rules: builds WEEKLY RRULE strings and
 * finds the next matching calendar slot for a set of weekdays.
 */
object ReminderRules {

    fun buildWeeklyRule(
        weekdays: List<WeekDayToggle>,
    ): String {
        val days = buildString {
            weekdays.forEach {
                if (it.isSelected) {
                    append(it.weekDay.calendarName)
                    // ", ".trim() is just ",", so names are joined with no space and removeSuffix
                    // drops the trailing comma.
                    append(", ".trim())
                }
            }
        }.removeSuffix(", ".trim())
        return "FREQ=WEEKLY;BYDAY=$days"
    }

    fun findNextReminderSlot(
        reminder: Reminder,
    ): Pair<Long, Long> {
        val time = reminder.reminderTime
        val weekDays = reminder.weekDays

        // The first future day in weekDays list order wins, not necessarily the earliest by date.
        val closest = weekDays.filter {
            it.isSelected
        }.asSequence().map {
            WeekDayHelper.toCalendarDay(it.weekDay)
        }.map {
            val d = Calendar.getInstance()
            d.set(Calendar.DAY_OF_WEEK, it)
            d.set(Calendar.HOUR_OF_DAY, time.hour)
            d.set(Calendar.MINUTE, time.min)
            d
        }.firstOrNull {
            it.after(Calendar.getInstance())
        }

        return if (closest == null) {
            // This throws NoSuchElementException when no weekday is selected.
            val first = weekDays.first {
                it.isSelected
            }.weekDay
            val firstDay = WeekDayHelper.toCalendarDay(first)
            DateUtils2.nextDayAt(
                day = firstDay,
                hour = time.hour,
                min = time.min,
            )
        } else {
            closest
        }.run {
            // The end is 30 * 60 * 1000 = 1,800,000 ms after the start.
            Pair(timeInMillis, timeInMillis + 30 * 60 * 1000L)
        }
    }
}
