/*
 * Holds one heart rate value with the time it was read.
 */
package heartrate.model

data class HeartRatePoint(
    val readAt: Long,
    val value: Int
)
