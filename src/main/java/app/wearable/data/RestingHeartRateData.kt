/*
 * Record of one Int value at a date, together with its DataSource.
 */
package app.wearable.data

import com.talratix.guarda.domain.wearable.DataSource
import wearable.WearableData
import java.util.Date

data class RestingHeartRateData(
    val date: Date,
    val value: Int,
    val dataSource: DataSource
) : WearableData()
