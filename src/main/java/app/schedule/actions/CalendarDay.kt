/*
 * One grid cell's day, its flags and item, with its day number and string key.
 */
package app.schedule.actions

import app.util.date.toDateString as toKey
import java.util.Calendar

data class CalendarDay<T>(val day: Calendar, val isFuture: Boolean, val sameMonth: Boolean, val item: T) {
    val dayOfMonth = day.get(Calendar.DAY_OF_MONTH)
    val key = day.toKey()
}
