package linearequation

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Utility object providing common statistical operations.
 */
internal object Statistics {

    /**
     * Calculates the population standard deviation of the given list.
     *
     * @param values List of numeric values.
     * @return The population standard deviation.
     * @throws NoSuchElementException If the list is empty.
     */
    fun <T : Number> populationStandardDeviation(values: ArrayList<T>): Double {
        // Without this check, an empty list would return NaN instead of throwing.
        if (values.isEmpty()) throw NoSuchElementException("List is empty")

        if (values.isEmpty()) throw NoSuchElementException("List is empty")
        // Example: [2, 4, 4, 4, 5, 5, 7, 9] has mean 5 and variance 4, giving 2.
        val mean = values.sumOf { it.toDouble() } / values.size
        val variance = values.sumOf { (it.toDouble() - mean).pow(2) } / values.size
        return sqrt(variance)
    }

    /**
     * Computes the percentile of the list using linear interpolation.
     *
     * The list is sorted before the percentile is computed.
     *
     * @param percentile Desired percentile (between 0.0 and 1.0).
     * @return Interpolated percentile value.
     * @throws NoSuchElementException If the list is empty.
     */
    fun <T> List<T>.percentile(percentile: Double): Double
        where T : Number, T : Comparable<T> {

        if (isEmpty()) throw NoSuchElementException("List is empty")
        require(percentile in 0.0..1.0) { "Percentile must be between 0 and 1" }

        val sortedList = sorted()

        // Example: [10, 20, 30, 40] at 0.5 gives position 1.5, so the value is interpolated
        // halfway between 20 and 30 to 25.
        val position = (percentile * (sortedList.size - 1))
        val lowerIndex = position.toInt()
        // At percentile 1.0 the position is the last index, so the upper index is clamped to stay
        // in bounds.
        val upperIndex = minOf(lowerIndex + 1, sortedList.size - 1)

        val lowerValue = sortedList[lowerIndex].toDouble()
        val upperValue = sortedList[upperIndex].toDouble()

        val fraction = position - lowerIndex

        return lowerValue + fraction * (upperValue - lowerValue)
    }


    /**
     * Calculates the sample standard deviation.
     *
     * Uses Bessel’s correction (n - 1) for unbiased estimation.
     *
     * @param mean Optional precomputed mean to avoid recomputation.
     * @return Sample standard deviation.
     */
    fun List<Double>.sampleStandardDeviation(
        mean: Double? = null
    ): Double {

        val computedMean = mean ?: average()
        // With a single value the divisor is 0, so the result is NaN.
        val variance = sumOf {
            (it - computedMean).pow(2)
        } / (size - 1)

        return sqrt(variance)
    }

    /**
     * Checks whether values in the list are non-increasing.
     *
     * Returns true if every element is greater than or equal to the next.
     *
     * @param indexLimit Upper bound index to check.
     * @param values List of numbers to validate.
     * @return True if list is non-increasing.
     */
    fun isNonIncreasing(indexLimit: Int, values: List<Number>): Boolean {
        require(indexLimit > 0) { "Index limit should be positive" }
        require(indexLimit <= values.lastIndex) {
            "Index limit should be at most size - 1 to calculate differences"
        }

        // Compares each element at indices 0 to indexLimit - 1 with its successor, so elements
        // after indexLimit are ignored. Example: limit 2 on [5, 3, 3, 9] is true.
        return (0 until indexLimit).all { index ->
            values[index].toDouble() >= values[index + 1].toDouble()
        }
    }

    /**
     * Checks whether values in the list are non-decreasing.
     *
     * Returns true if every element is less than or equal to the next.
     *
     * @param indexLimit Upper bound index to check.
     * @param values List of numbers to validate.
     * @return True if list is non-decreasing.
     */
    fun isNonDecreasing(indexLimit: Int, values: List<Number>): Boolean {
        require(indexLimit > 0) { "Index limit should be positive" }
        require(indexLimit <= values.lastIndex) {
            "Index limit should be at most size - 1 to calculate differences"
        }

        // Equal neighbours pass. Elements after indexLimit are not checked.
        return (0 until indexLimit).all { index ->
            values[index].toDouble() <= values[index + 1].toDouble()
        }
    }
}
