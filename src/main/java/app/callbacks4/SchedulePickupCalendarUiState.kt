/*
 * Immutable snapshot of the pickup calendar screen read by CalendarRoute. isError and isLoading
 * choose which branch renders, and selectedDate is the key looked up in
 * scheduleInfo.availableDates.
 */
package app.callbacks4

import app.booking.slot.AvailableSlot
import app.booking.slot.ScheduleInfo
import app.pickup.SchedulePickupState
import uistate.UiState
import java.util.Date

data class SchedulePickupCalendarUiState(
    val todayDate: Date? = null,
    val scheduleInfo: ScheduleInfo? = null,
    val selectedDate: String? = null,
    val calendarHeaderText: String = "",
    val selectedSlot: AvailableSlot? = null,
    val noTimeSelectionError: Boolean = false,
    val isError: Boolean = false,
    val stateList: List<SchedulePickupState> = emptyList(),
    val orderId: Int? = null,
    val isLoading: Boolean = false,
) : UiState()
