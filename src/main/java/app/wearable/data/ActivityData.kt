/*
 * Record of one activity span between start and end dates, with name and type; id, duration,
 * source and calories may be null.
 */
package app.wearable.data

import com.talratix.guarda.domain.wearable.DataSource
import wearable.WearableData
import java.util.Date

data class ActivityData(
    val startAt: Date,
    val endAt: Date,
    val name: String,
    val type: String,
    val id: String?,
    val durationInSeconds: Int?,
    val dataSource: DataSource?,
    val calories: Int?
) : WearableData()
