/*
 * Orders available slots by start time in epoch milliseconds, leaving the comparison of possibly
 * null values to compareNullable.
 */
package app.sorting

import app.calibration.compareNullable
import app.enrollment.schedule.AvailableSlotResponse
import app.loki.ui2.toEpochMillis
import java.util.Comparator

internal class ValueComparator<T> : Comparator<AvailableSlotResponse> {
    override fun compare(o1: AvailableSlotResponse, o2: AvailableSlotResponse): Int {
        return compareNullable(
            o1.start.toEpochMillis(),
            o2.start.toEpochMillis()
        )
    }
}
