/*
 * Builds a label such as "Mar 05 • 14:30" from the date's month, day and time in the default
 * locale.
 */
package ui.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatDateTime(
    date: Date,
    is24HourFormat: Boolean,
): String {
    val dateFormat = SimpleDateFormat("MMM dd", Locale.getDefault())
    // The 12-hour pattern adds the locale's AM/PM marker, giving e.g. "02:30 PM".
    val timePattern = if (is24HourFormat) "HH:mm" else "hh:mm a"
    val timeFormat = SimpleDateFormat(timePattern, Locale.getDefault())
    return "${dateFormat.format(date)} \u2022 ${timeFormat.format(date)}"
}
