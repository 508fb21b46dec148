/*
 * RunningStats keeps count, sums, mean, population standard deviation, min and max of Float
 * samples, updated by each newSample until reset.
 */
package geometry

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class RunningStats {
    var count = 0
    var sum = 0f
    var sumOfSquares = 0f
    var mean = 0f
    var stdDev = 0f
    var min = Float.MAX_VALUE
    var max = -Float.MAX_VALUE

    init {
        reset()
    }

    fun newSample(newSample: Float) {
        count++
        sum += newSample
        sumOfSquares += newSample * newSample
        mean = sum / count
        // Variance is the mean of squares minus the squared mean, clamped at zero against
        // rounding; samples 1 and 3 give 5 - 4 = 1.
        stdDev = sqrt(max(0f, sumOfSquares / count - mean * mean).toDouble()).toFloat()
        min = min(min, newSample)
        max = max(max, newSample)
    }

    fun reset() {
        count = 0
        sum = 0f
        sumOfSquares = 0f
        mean = 0f
        stdDev = 0f
        min = Float.MAX_VALUE
        max = -Float.MAX_VALUE
    }
}
