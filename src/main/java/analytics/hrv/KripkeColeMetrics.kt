package analytics.hrv

/**
 * These seven weights are kept in this order and shared by every instance.
 */
private val WEIGHTS: List<Int> = listOf(4, 3, 3, 5, 6, 2, 2)

// The constructor argument is not read; the settings are always the fixed ones below.
internal class KripkeColeMetrics(@Suppress("UNUSED_PARAMETER") flags: Int) {
    // Each feature pairs one computed value with its timestamp.
    data class KripkeColeFeature(val value: Double, val timestamp: Long)
    data class RollingVhMeanFeature(val value: Double, val timestamp: Long)

    val windowSize: Int = 5
    val weights: List<Int> = WEIGHTS
    val epsilon = 0.001
}
