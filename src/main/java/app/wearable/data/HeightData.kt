/*
 * Record of one Double value at a date, tagged with its DataSource.
 */
package app.wearable.data

import com.talratix.guarda.domain.wearable.DataSource
import wearable.WearableData
import java.util.Date

data class HeightData(
    val date: Date,
    val value: Double,
    val dataSource: DataSource
) : WearableData()
