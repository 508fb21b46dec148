/*
 * WearableData record holding a Double value, its date and its DataSource.
 */
package app.wearable.data

import com.talratix.guarda.domain.wearable.DataSource
import wearable.WearableData
import java.util.Date

data class DistanceData(
    val date: Date,
    val value: Double,
    val dataSource: DataSource
) : WearableData()
