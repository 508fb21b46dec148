package app.util.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The app's day key and display date of a calendar day: yyyy-MM-dd in the calendar's own zone. */
const val DAY_FORMAT = "yyyy-MM-dd"

fun Calendar.toDateString(): String =
    SimpleDateFormat(DAY_FORMAT, Locale.US).apply { timeZone = this@toDateString.timeZone }.format(time)
