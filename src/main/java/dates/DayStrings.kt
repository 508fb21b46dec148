package dates

import app.util.date.DAY_FORMAT
import app.util.date.toDateString
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// The calendar's day strings (yyyy-MM-dd, as AvailableDate.toDisplayDate writes them).

/** The day [date] names; the start of that day in the device's zone. */
fun parseDate(date: String): Date = SimpleDateFormat(DAY_FORMAT, Locale.US).parse(date)!!

fun formatDefaultDate(date: Date): String = SimpleDateFormat(DAY_FORMAT, Locale.US).format(date)

fun formatDate(calendar: Calendar): String = calendar.toDateString()

fun createDateCalendar(date: String): Calendar = Calendar.getInstance().apply { time = parseDate(date) }
