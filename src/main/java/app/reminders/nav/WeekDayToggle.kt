/*
 * Pairs a week day with its selection flag, compared by value.
 */
package app.reminders.nav

import com.talratix.guarda.domain.WeekDay

data class WeekDayToggle(
    val weekDay: WeekDay,
    val isSelected: Boolean
)
