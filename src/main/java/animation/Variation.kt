/*
 * Holds a last value, a current-value time and an Int time difference.
 */
package animation

data class Variation(
    val lastValue: Double,
    val currentValueTime: Long,
    val timeDiff: Int
)
