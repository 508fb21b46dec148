package filter

/**
 * Interface for all filters. [filter] takes a new sample and its timestamp
 * and returns the filtered value.
 */
interface Filter {
    /**
     * Implementations may ignore time, which defaults to 0.0 for callers without timestamps.
     */
    @Suppress("unused")
    fun filter(value: Double, time: Double = 0.0): Double
}
