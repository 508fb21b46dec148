/*
 * Maps a Calendar day to a CalendarDay. It flags whether the day is in the shown month and later
 * than the reference time, and looks up its item by the day's string key.
 */
package app.schedule.actions

import app.util.date.toDateString as toKey
import java.util.Calendar

class CalendarDayMapper<T>(private val month: Int, private val calendar: Calendar, private val getItem: (String) -> T?) : (Calendar) -> CalendarDay<T?> {
    override fun invoke(day: Calendar): CalendarDay<T?> {
        val sameMonth = month == day.get(Calendar.MONTH)
        // Compares full timestamps. A day with exactly the reference time, such as today's cell,
        // is not future.
        val isFuture = day.time > calendar.time

        return CalendarDay(
                day = day,
                isFuture = isFuture,
                sameMonth = sameMonth,
                item = getItem(day.toKey())
        )
    }
}
