package reminders2

import android.os.Parcelable
import com.talratix.guarda.reminders.logic.reminders.NotifyMeTimeOption
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelable so it can pass between Android components; calendarEventId may be null.
 */
@Parcelize
data class Reminder(
    val id: Int,
    val weekDays: List<WeekDayToggle>,
    val reminderTime: ReminderTime,
    val notifyMeOption: NotifyMeTimeOption,
    val createdAt: Date,
    val calendarEventId: Long?
) : Parcelable {
    /** The id under the name the scheduling and notification code reads. */
    val reminderId: Int get() = id
}
