package filter

/**
 * Moving average filter that averages data points within a rolling window of configurable size.
 *
 * Logic:
 * - Maintains a list of the last `windowSize` values.
 * - For each new sample, adds value to the list, removing the oldest if at capacity.
 * - Returns the mean of all values in the list.
 *
 * Example:
 *   Input Values and output of filter (windowSize = 3):
 *     [10, 20, 30] => 20.0
 *     [20, 30, 40] => 30.0
 *     [30, 40, 50] => 40.0
 *
 * - Timestamps are ignored since window size is fixed.
 */
class MovingAverageFilter(private val windowSize: Int) : Filter {
    private val values = ArrayList<Double>().apply { ensureCapacity(windowSize) }

    init {
        require(windowSize > 0) { "windowSize must be greater than 0" }
    }

    override fun filter(value: Double, time: Double): Double {
        // The oldest sample is dropped before adding, so the list never holds more than windowSize
        // values.
        if (values.size == windowSize) {
            values.removeAt(0)
        }
        values.add(value)
        // Until the window fills, the mean covers only the samples seen so far. With windowSize 3,
        // inputs 10 and 20 return 15.0.
        return values.average()
    }
}
