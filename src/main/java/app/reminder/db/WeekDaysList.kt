/*
 * Wraps a list of WeekDay values, defaulting to an empty list.
 */
package app.reminder.db

import com.talratix.guarda.domain.WeekDay

data class WeekDaysList (
    val weekDays: List<WeekDay> = emptyList()
)
