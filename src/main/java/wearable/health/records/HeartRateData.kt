/*
 * One heart rate reading at a millisecond timestamp, tagged with its source and device type.
 */
package wearable.health.records

import com.talratix.guarda.wearable.lib.data.DeviceType
import com.talratix.guarda.wearable.lib.data.HeartRateSource

data class HeartRateData(
    val dateInMillis: Long,
    val read: Int,
    val source: HeartRateSource,
    val dataSource: DeviceType,
)
