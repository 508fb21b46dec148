package app.domain.activity

import com.talratix.guarda.domain.WeekDay
import java.util.Calendar

/**
 * Converts between WeekDay (Monday first, ordinal 0 to 6) and java.util.Calendar day numbers
 * (Calendar.SUNDAY = 1 to Calendar.SATURDAY = 7), which is also how the stored day numbers count.
 */
object WeekDayHelper {

    /** The days in WeekDay's order, Monday to Sunday. */
    val days: List<WeekDay> = WeekDay.entries

    /** The WeekDay of a Calendar.DAY_OF_WEEK value (1 to 7). */
    fun fromCalendarDay(calendarDay: Int): WeekDay = WeekDay.entries[(calendarDay + 5) % 7]

    /** The WeekDay of a Calendar day number, or null when the number is not 1 to 7. */
    fun toWeekDay(calendarDay: Int): WeekDay? =
        if (calendarDay in Calendar.SUNDAY..Calendar.SATURDAY) fromCalendarDay(calendarDay) else null

    /** The Calendar.DAY_OF_WEEK value of the day. */
    fun toCalendarDay(weekDay: WeekDay): Int = (weekDay.ordinal + 1) % 7 + 1

    /** The day's place in the week, Monday being 0. */
    fun dayIndex(weekDay: WeekDay): Int = weekDay.ordinal

    /** Whether the day is today's weekday. */
    fun isToday(weekDay: WeekDay?): Boolean = weekDay == today()

    /** Whether the day comes later in the current (Monday-first) week than today. */
    fun isFutureDay(weekDay: WeekDay): Boolean = dayIndex(weekDay) > dayIndex(today())

    private fun today(): WeekDay = fromCalendarDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
}
