/*
 * Groups the bookable slots of one calendar day, and formats that day for display through
 * DateUtils2.
 */
package app.booking.slot

import app.util.date.toDateString

data class AvailableDate(
    val day: Int,
    val month: Int,
    val year: Int,
    val slots: List<AvailableSlot>
) {
    fun toDisplayDate(): String {
        return DateUtils2.createDateCalendar(year, month, day).toDateString()
    }
}
