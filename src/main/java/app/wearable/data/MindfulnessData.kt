/*
 * Record of one session at a date: its length in minutes as a Double, an optional title and notes,
 * and a DataSource.
 */
package app.wearable.data

import com.talratix.guarda.domain.wearable.DataSource
import wearable.WearableData
import java.util.Date

data class MindfulnessData(
    val date: Date,
    val title: String?,
    val totalTimeMinutes: Double,
    val notes: String?,
    val dataSource: DataSource
) : WearableData()
