/*
 * Groups an optional id, today's day and date, schedule info, selectable states and an optional
 * address length limit.
 */
package app.pickup

import app.booking.slot.ScheduleInfo
import java.util.Date

data class PickupAvailability(
    val id: Int?,
    val todayDayOfTheMonth: Int,
    val todayDate: Date,
    val scheduleInfo: ScheduleInfo,
    val availableStates: ArrayList<SchedulePickupState>,
    val addressMaxLength: Int?,
)
