package app.ui2

import extensions.orZero
import java.util.Calendar
import java.util.Date
import java.util.Locale

public fun Date?.clampToRecentWeek(): Date {
    // Create a Calendar instance for the current date in the French locale
    val calendar = Calendar.getInstance(Locale.FRANCE)

    // Set the calendar's timezone to match the local device timezone
    calendar.timeZone = Calendar.getInstance().timeZone

    // Subtract 7 days from the current date
    calendar.add(Calendar.DAY_OF_YEAR, -7)

    // Retrieve the date 7 days ago in milliseconds and compare it with the given timestamp
    val oneWeekAgo = calendar.time.time
    // A null date counts as 0, so it becomes exactly one week ago. Future dates pass unchanged.
    val clampedTimestamp = maxOf(oneWeekAgo, this?.time.orZero())

    // Return a new Date object with the clamped timestamp
    return Date(clampedTimestamp)
}
