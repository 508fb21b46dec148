/*
 * Orders available slots by start timestamp via compareValues, which ranks null first.
 */
package reschedule.call

import app.booking.slot.AvailableSlot

class CalendarDateComparator : Comparator<AvailableSlot> {
    override fun compare(o1: AvailableSlot, o2: AvailableSlot): Int = compareValues(o1.startTimeStamp, o2.startTimeStamp)
}
