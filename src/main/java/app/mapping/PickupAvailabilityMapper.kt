package app.mapping

import app.booking.slot.AvailableDate
import app.booking.slot.AvailableSlot
import app.booking.slot.DateUtils2
import app.booking.slot.ScheduleInfo
import app.pickup.PickupAvailability
import app.pickup.SchedulePickupResponse
import app.pickup.SchedulePickupState
import java.util.Calendar

/**
 * The pickup's availability (GET v1/schedule-pickup) as the calendar shows it: each available day
 * of each month (months counted from 1) offers every available time, keyed by its display date;
 * today is the response's current day of this month.
 */
object PickupAvailabilityMapper {

    fun map(value: Any): PickupAvailability {
        val response = value as SchedulePickupResponse
        val dates = HashMap<String, AvailableDate>()
        for (month in response.dates) {
            for (day in month.availableDays) {
                val date = DateUtils2.createDateCalendar(month.year, month.month - 1, day).time
                val slots = response.availableTimes.map { AvailableSlot(timeKey = it.timeKey, date = date, timeRange = it.timeRange) }
                val availableDate = AvailableDate(day, month.month - 1, month.year, slots)
                dates[availableDate.toDisplayDate()] = availableDate
            }
        }
        val today = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, response.currentDay) }
        return PickupAvailability(
            id = response.orderId,
            todayDayOfTheMonth = response.currentDay,
            todayDate = today.time,
            scheduleInfo = ScheduleInfo(dates),
            availableStates = ArrayList(response.states.map { SchedulePickupState(name = it.name, code = it.code) }),
            addressMaxLength = response.configsResponse?.address?.maxLength,
        )
    }
}
