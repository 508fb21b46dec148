/*
 * WearableData record of a sleep span with its list of SleepDetailData intervals, a DataSource and
 * an optional ZoneOffset.
 */
package app.wearable.data

import com.talratix.guarda.domain.wearable.DataSource
import wearable.WearableData
import java.time.ZoneOffset
import java.util.Date

data class SleepSessionData(
    val startAt: Date,
    val endAt: Date,
    val dataSource: DataSource,
    val sleepDetails: List<SleepDetailData>,
    val zoneOffset: ZoneOffset?
) : WearableData()
