/*
 * Parcelable hour and minute of a reminder, with 20:00 as the default.
 */
package reminders2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReminderTime(
    val hour: Int,
    val min: Int
) : Parcelable {
    companion object {
        val DEFAULT = ReminderTime(hour = 20, min = 0)
    }
}
