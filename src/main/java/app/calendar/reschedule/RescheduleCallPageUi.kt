/*
 * Immutable state for the reschedule-call calendar page: view type, header and date strings, the
 * chosen date and slot, schedule data, timezone, therapist name and the showChangePT flag, where
 * nullable fields may be absent.
 */
package app.calendar.reschedule

import app.booking.slot.AvailableSlot
import app.booking.slot.ScheduleInfo
import com.talratix.guarda.common.ui.calendar.CalendarViewType

public data class RescheduleCallPageUi(
    public val calendarViewType: CalendarViewType,
    public val currentCallDate: String?,
    public val calendarHeaderText: String,
    public val todayDate: String,
    public val selectedDate: String?,
    public val scheduleInfo: ScheduleInfo?,
    public val selectedSlot: AvailableSlot?,
    public val timezone: String?,
    public val showChangePT: Boolean,
    public val therapistName: String?,
)
