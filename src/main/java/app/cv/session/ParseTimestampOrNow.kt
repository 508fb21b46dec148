/*
 * Turns a UTC timestamp string into local "yyyy-MM-dd HH:mm:ss" text. A null string instead gives
 * the local date and time fifteen days before now.
 */
package app.cv.session

import app.booking.slot.DateUtils2
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

fun String?.parseTimestampOrNow(): String? {
    val timestamp = this
    val parsedDate = if (timestamp != null) with(DateUtils2) { timestamp.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss") } else (Calendar
        .getInstance(Locale.FRANCE)
        .apply {
            timeZone = Calendar.getInstance().timeZone
        }
        .apply {
            add(Calendar.DAY_OF_YEAR, -15)
        }
        .time)

    // A parse result of null gives a null result instead of text.
    return parsedDate?.let { DateUtils2.formatDate(it, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault()) }
}
