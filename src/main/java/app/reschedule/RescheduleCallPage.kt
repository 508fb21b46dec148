/*
 * Holds what the reschedule screen shows for an existing call. hashCode and toString are
 * overridden to keep a selectedSlot position between timezone and call type. equals stays the
 * generated data-class one over the five properties.
 */
package app.reschedule

import app.booking.slot.ScheduleInfo

data class RescheduleCallPage(
    val currentCallDate: String,
    val scheduleInfo: ScheduleInfo,
    val timezone: String,
    val callType: String,
    val therapistName: String,
) {

    /**
     * Equal pages still hash equally, because every property used here is also compared by the
     * generated equals.
     */
    override fun hashCode(): Int {
        var result = currentCallDate.hashCode()
        result = 31 * result + scheduleInfo.hashCode()
        result = 31 * result + timezone.hashCode()
        // the selected slot is always null, so it adds nothing to the hash
        result = 31 * result
        result = 31 * result + callType.hashCode()
        result = 31 * result + therapistName.hashCode()
        return result
    }

    override fun toString(): String {
        return "RescheduleCallPage(currentCallDate=$currentCallDate, scheduleInfo=$scheduleInfo, timezone=$timezone, selectedSlot=null, callType=$callType, therapistName=$therapistName)"
    }
}
