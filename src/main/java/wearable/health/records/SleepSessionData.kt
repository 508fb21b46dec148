package wearable.health.records

import com.talratix.guarda.wearable.lib.data.DeviceType
import app.layout.RemappingEncoder

/**
 * sleepDetails is a mutable ArrayList. Changing its contents changes this record's equals and
 * hashCode results.
 */
data class SleepSessionData(
    val startDateInMillis: Long,
    val endDateInMillis: Long,
    val deviceType: DeviceType,
    val sleepDetails: ArrayList<SleepDetailData>,
) : RemappingEncoder(14) {
    override fun toString(): String {
        return "SleepSessionData(startDateInMillis=$startDateInMillis, endDateInMillis=$endDateInMillis, deviceType=$deviceType, sleepDetails=$sleepDetails)"
    }
}
