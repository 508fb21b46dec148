/*
 * One SleepType interval between two dates; unlike the other records here, it doesn't extend
 * WearableData.
 */
package app.wearable.data

import com.talratix.guarda.health.logic.domain.SleepType
import java.util.Date

data class SleepDetailData(val startAt: Date, val endAt: Date, val type: SleepType)
