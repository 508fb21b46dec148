/*
 * Groups heart rate points with their average, minimum and maximum bpm.
 */
package heartrate.model

data class HeartRateInformation(
    val heartPoints: List<HeartRatePoint>,
    val avgBpm: Int,
    val minBpm: Int,
    val maxBpm: Int
)
