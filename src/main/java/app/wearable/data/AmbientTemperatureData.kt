/*
 * WearableData record holding one Float reading, its read time and its DataSource.
 */
package app.wearable.data

import com.talratix.guarda.domain.wearable.DataSource
import wearable.WearableData
import java.util.Date

data class AmbientTemperatureData(
    val readAt: Date,
    val read: Float,
    val dataSource: DataSource
) : WearableData()
