/*
 * Record of one Int reading at a date with a required HeartRateSource; DataSource and ZoneOffset
 * may be null.
 */
package app.wearable.data

import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.wearable.common.domain.HeartRateSource
import wearable.WearableData
import java.time.ZoneOffset
import java.util.Date

data class HeartRateData(
    val date: Date,
    val read: Int,
    val source: HeartRateSource,
    val dataSource: DataSource?,
    val zoneOffset: ZoneOffset?
) : WearableData()
