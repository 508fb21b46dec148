/*
 * Turns a reminder's hour and minute into clock text, following the device's 24-hour or 12-hour
 * setting, in the default time zone.
 */
package wearable.utils

import android.content.Context
import android.text.format.DateFormat
import app.booking.slot.DateUtils2
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import reminders2.ReminderTime

fun ReminderTime.getReminderTime(context: Context): String? {
    val is24format = DateFormat.is24HourFormat(context)
    val calendar: Calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, min)
    val reminderTimeAsDate: Date = calendar.time
    // For hour 14 and min 5, the patterns give 14:05, or 02:05 with the day-half marker.
    val timeFormat = if (is24format) "HH:mm" else "hh:mm a"

    return DateUtils2.formatDate(reminderTimeAsDate, timeFormat, TimeZone.getDefault())
}
