package linearequation

/**
 * Normalization utilities for scaling numeric values into a bounded range.
 *
 * Use [normalize] to map a value from an arbitrary range to the unit interval `[0.0, 1.0]`.
 */
internal object Normalization {

    private val UNIT_RANGE = 0.0..1.0

    /**
     * Normalizes a value from an input range to `[0.0, 1.0]`.
     *
     * The provided [value] is linearly mapped from its original [range]
     * onto the unit interval (`0.0` to `1.0`) and clamped to it.
     *
     * If the range's start equals its end, the method returns `0.0`.
     *
     * @param value The value to normalize.
     * @param range The bounds defining the original value scale.
     * @return A normalized value in the inclusive range `[0.0, 1.0]`.
     */
    fun normalize(
        value: Double,
        range: ClosedFloatingPointRange<Double>
    ): Double {

        val start = range.start
        val end = range.endInclusive

        // A zero-width range would divide by zero, so it maps to 0.0 instead.
        if (start == end) return 0.0

        // Example: 75 in 50..100 gives 25 / 50 = 0.5. A value of 120 gives 1.4, which is clamped
        // to 1.0.
        return ((value - start) / (end - start)).coerceIn(UNIT_RANGE)

    }
}
