/*
 * One device's sleep session between two millisecond times, with its stage spans in a mutable
 * ArrayList; toString prints that list through each SleepDetailData toString.
 */
package wearable.health.records

import com.talratix.guarda.wearable.lib.data.DeviceType

data class SleepSessionData(
    val startDateInMillis: Long,
    val endDateInMillis: Long,
    val deviceType: DeviceType,
    val sleepDetails: ArrayList<SleepDetailData>,
) {
    override fun toString(): String {
        return "SleepSessionData(startDateInMillis=$startDateInMillis, endDateInMillis=$endDateInMillis, deviceType=$deviceType, sleepDetails=$sleepDetails)"
    }
}
