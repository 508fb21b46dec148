/*
 * Starting set of seven toggles, Monday through Sunday in that order, all unselected;
 * WeekDayToggle has only vals, so a selection is made by copying entries, e.g. copy(isSelected =
 * true).
 */
package reminders2

import com.talratix.guarda.domain.WeekDay

object WeekDayToggles {

    val defaultToggles = listOf(
        WeekDayToggle(WeekDay.MONDAY, isSelected = false),
        WeekDayToggle(WeekDay.TUESDAY, isSelected = false),
        WeekDayToggle(WeekDay.WEDNESDAY, isSelected = false),
        WeekDayToggle(WeekDay.THURSDAY, isSelected = false),
        WeekDayToggle(WeekDay.FRIDAY, isSelected = false),
        WeekDayToggle(WeekDay.SATURDAY, isSelected = false),
        WeekDayToggle(WeekDay.SUNDAY, isSelected = false)
    )
}
