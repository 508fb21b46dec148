package wearable.health.records

import com.talratix.guarda.wearable.lib.data.DeviceType
import com.talratix.guarda.wearable.lib.data.HeartRateSource
import app.layout.RemappingEncoder

/**
 * One heart-rate reading. source and dataSource are separate fields.
 */
data class HeartRateData(
    val dateInMillis: Long,
    val read: Int,
    val source: HeartRateSource,
    val dataSource: DeviceType,
) : RemappingEncoder(14)
