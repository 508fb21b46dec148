/*
 * Record pairing one Float reading with its read time and DataSource.
 */
package app.wearable.data

import com.talratix.guarda.domain.wearable.DataSource
import wearable.WearableData
import java.util.Date

data class AlsData(
    val readAt: Date,
    val als: Float,
    val dataSource: DataSource
) : WearableData()
