/*
 * Turns an untyped click argument into a call on a stored typed callback, casting both the
 * argument and the callback according to mode.
 */
package app.calendar

import app.sections.HomeCalendarDay
import java.util.Date

// Mode 0 forwards the clicked day's date; any other mode reports false.
class CalendarCallback(
    val mode: Int,
    val callback: ((Nothing) -> Unit)?,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                // In mode 0, any argument other than a HomeCalendarDay throws ClassCastException
                // here.
                val day = it as HomeCalendarDay
                val date: Date = day.date
                (callback as (Date) -> Unit).invoke(date)
            }
            else -> (callback as ((Boolean) -> Unit)?)?.invoke(false)
        }
    }
}
