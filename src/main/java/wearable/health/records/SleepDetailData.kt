/*
 * One sleep stage span between two millisecond times, typed by SleepType; toString spells out the
 * generated format by hand.
 */
package wearable.health.records

import com.talratix.guarda.wearable.lib.data.SleepType

data class SleepDetailData(
    val startDateInMillis: Long,
    val endDateInMillis: Long,
    val type: SleepType,
) {

    override fun toString(): String {
        return "SleepDetailData(startDateInMillis=$startDateInMillis, endDateInMillis=$endDateInMillis, type=$type)"
    }
}
