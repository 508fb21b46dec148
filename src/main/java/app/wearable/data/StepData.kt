/*
 * Step count over the startAt to endAt interval, tagged with its data source and an optional zone
 * offset.
 */
package app.wearable.data

import app.wearable.model.HealthRecord
import com.talratix.guarda.domain.wearable.DataSource
import java.time.ZoneOffset
import java.util.Date

data class StepData(
    val startAt: Date,
    val endAt: Date,
    val steps: Int,
    override val dataSource: DataSource,
    val zoneOffset: ZoneOffset?,
) : HealthRecord()
