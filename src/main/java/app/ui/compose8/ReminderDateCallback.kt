/*
 * Sets the hour and minute on a date picked earlier, closes the picker, and passes onDateSelected
 * two strings: local display text and a UTC timestamp for the API.
 */
package app.ui.compose8

import androidx.compose.runtime.MutableState
import ui.utils.formatDateTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class ReminderDateCallback(
    private val dateState: MutableState<Date?>,
    private val pickerVisible: MutableState<Boolean>,
    private val onDateSelected: (String, String) -> Unit,
    private val use24HourFormat: Boolean
) : (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) {
        // With no date held, a time is ignored and the picker stays visible.
        val currentDate = dateState.value ?: return

        // Calendar uses the default time zone, so (14, 30) means 14:30 local time; in a UTC+2 zone
        // that later formats as T12:30:00Z.
        val calendar = Calendar.getInstance().apply {
            time = currentDate
            set(Calendar.HOUR_OF_DAY, first)
            set(Calendar.MINUTE, second)
        }

        val finalDate = calendar.time ?: return

        pickerVisible.value = false
        // Clearing the date makes a repeated call return early until a new date is picked.
        dateState.value = null

        val displayDateTime =
            formatDateTime(finalDate, use24HourFormat)

        val apiDateTime =
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.getDefault()
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(finalDate)

        onDateSelected(displayDateTime, apiDateTime)
    }
}
