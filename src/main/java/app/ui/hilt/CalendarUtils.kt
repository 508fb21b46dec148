package app.ui.hilt

import java.util.Calendar

object CalendarUtils {

    /** Moves [calendar] to the start of its day: hour, minute, second and millisecond become 0. */
    fun normalize(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}
