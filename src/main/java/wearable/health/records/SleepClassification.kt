/*
 * Pairs a timestamp with the SleepStatus recorded at that time.
 */
package wearable.health.records

import com.talratix.guarda.wearable.lib.data.SleepStatus

data class SleepClassification(
    val timestamp: Long,
    val isSleep: SleepStatus,
)
