/*
 * Immutable reminder schedule combining a week days list, hour and minute, a notify time, an
 * optional calendar event id, a repeat flag and a createdAt value.
 */
package com.talratix.guarda.storage.database.tables.reminders

import app.reminder.db.WeekDaysList

data class SessionReminderSchedulerEntity(
    val id: Int,
    val weekDaysList: WeekDaysList,
    val hour: Int,
    val min: Int,
    val notifyTime: Int,
    val calendarEventId: String?,
    val isRepeatable: Boolean,
    val createdAt: Long,
)
