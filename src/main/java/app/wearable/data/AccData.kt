/*
 * Record of one timestamped reading with four Float measures and its DataSource, typed as
 * WearableData.
 */
package app.wearable.data

import com.talratix.guarda.domain.wearable.DataSource
import wearable.WearableData
import java.util.Date

data class AccData(
    val readAt: Date,
    val ecmo: Float,
    val activityIndex: Float,
    val vhMeanAngleDeg: Float,
    val vhVarAngleDeg: Float,
    val dataSource: DataSource
) : WearableData()
