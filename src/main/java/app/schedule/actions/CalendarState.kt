/*
 * Holds the shown month, year, selected key and item lookup, and derives the grid days from them.
 * The weeks list is the whole weeks that cover the month, from a Monday to a Sunday. Each day is
 * mapped through CalendarDayMapper against a clone of the starting calendar.
 */
package app.schedule.actions

import java.util.Calendar

data class CalendarState<T>(
    val calendar: Calendar = Calendar.getInstance(),
    val month: Int = 0,
    val year: Int = 0,
    val selectedKey: String? = null,
    val getItem: (String) -> T? = { _ -> null }
) {
    // A flat list of days, not nested weeks. It is built once per instance, so a copy with a new
    // month or year rebuilds it.
    val weeks = run {
        // Taken before any field changes, so isFuture is judged against the untouched reference
        // time.
        val today = calendar.clone() as Calendar
        val monthFirstDay = calendar.clone() as Calendar

        monthFirstDay.set(Calendar.MONTH, month)
        monthFirstDay.set(Calendar.YEAR, year)

        monthFirstDay.set(Calendar.DAY_OF_MONTH, 1)
        // If the 1st is a Wednesday, this steps back two days to Monday. A month that starts on a
        // Monday is left as is.
        while (monthFirstDay[Calendar.DAY_OF_WEEK] != Calendar.MONDAY) {
            monthFirstDay.add(Calendar.DAY_OF_MONTH, -1)
        }

        val monthLastDay = calendar.clone() as Calendar
        // Starts from day 1 of the target month and year, then jumps to that month's actual last
        // day.
        monthLastDay.set(Calendar.DAY_OF_MONTH, 1)

        monthLastDay.set(Calendar.MONTH, month)
        monthLastDay.set(Calendar.YEAR, year)

        monthLastDay.set(Calendar.DAY_OF_MONTH, monthLastDay.getActualMaximum(Calendar.DAY_OF_MONTH))
        // Steps forward to the Sunday, so the list length is a multiple of seven.
        while (monthLastDay[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
            monthLastDay.add(Calendar.DAY_OF_MONTH, 1)
        }

        // One entry per day from the Monday before the month to the Sunday after it
        generateSequence(monthFirstDay) { previous ->
            (calendar.clone() as Calendar).apply {
                // Each step clones a fresh Calendar so the days hold distinct dates. Every day and
                // monthLastDay share the reference time of day, so the final Sunday compares equal
                // and takeWhile keeps it.
                time = previous.time
                add(Calendar.DAY_OF_MONTH, 1)
            }
        }
                .takeWhile { it <= monthLastDay }
                .map(CalendarDayMapper(month, today, getItem))
                .toList()
    }
}
