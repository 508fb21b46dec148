/*
 * A weight value recorded on a date, tagged with its data source.
 */
package app.wearable.data

import app.wearable.model.HealthRecord
import com.talratix.guarda.domain.wearable.DataSource
import java.util.Date

data class WeightData(
    val date: Date,
    val value: Double,
    override val dataSource: DataSource
) : HealthRecord()
