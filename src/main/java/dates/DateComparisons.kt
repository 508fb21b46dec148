package dates

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/** This date less [other], in [unit] (truncated): positive while [other] is before this date. */
fun Date.differenceTo(other: Date, unit: TimeUnit): Long =
    unit.convert(time - other.time, TimeUnit.MILLISECONDS)

/** Same calendar day (year and day of year) in the device's time zone. */
fun Date.isSameDay(other: Date): Boolean {
    val first = Calendar.getInstance().apply { time = this@isSameDay }
    val second = Calendar.getInstance().apply { time = other }
    return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
        first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
}

/** False for null. */
fun Date?.isToday(): Boolean = this != null && isSameDay(Date())
