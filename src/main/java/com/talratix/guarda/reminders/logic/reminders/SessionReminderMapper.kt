/*
 * Converts between stored session reminder rows and the Reminder model. Reading rebuilds a full
 * week of toggles, while writing keeps only the selected days, so unselected toggles are
 * regenerated from the defaults on load.
 */
package com.talratix.guarda.reminders.logic.reminders

import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import java.util.Date
import reminders2.Reminder
import reminders2.ReminderTime
import reminders2.WeekDayToggle
import reminders2.WeekDayToggles.defaultToggles
import app.reminder.db.WeekDaysList

fun SessionReminderSchedulerEntity.toReminder(): Reminder {
    val weekDayToggles = weekDaysList.weekDays
        .map { WeekDayToggle(weekDay = it, isSelected = true) }
    // Adds each default toggle whose day is not among the stored days, so two stored days stay
    // selected and every other day comes from the defaults.
    val missingWeekDaysToggle = defaultToggles
        .filter { weekDayToggle -> weekDayToggles.all { toggle -> weekDayToggle.weekDay != toggle.weekDay } }

    return Reminder(
        id = id,
        weekDays = (missingWeekDaysToggle + weekDayToggles)
            // Ensures items are sorted by week day:
            .sortedBy { it.weekDay },
        reminderTime = ReminderTime(hour = hour, min = min),
        notifyMeOption = NotifyMeTimeOption.entries.firstOrNull { it.timeInSeconds == notifyTime }
            ?: NotifyMeTimeOption.SESSION_TIME,
        createdAt = Date(createdAt),
        calendarEventId = if (calendarEventId == null) {
            null
        } else {
            // A non-numeric stored id becomes null rather than throwing.
            calendarEventId.toLongOrNull()
        },
    )
}

fun Reminder.toEntity(): SessionReminderSchedulerEntity {
    return SessionReminderSchedulerEntity(
        id = id,
        weekDaysList = WeekDaysList(weekDays.filter { it.isSelected }.map { it.weekDay }),
        hour = reminderTime.hour,
        min = reminderTime.min,
        notifyTime = notifyMeOption.timeInSeconds,
        isRepeatable = true,
        createdAt = createdAt.time,
        calendarEventId = calendarEventId?.toString(),
    )
}
