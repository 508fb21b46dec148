package filter

import kotlin.math.absoluteValue

/**
 * Implementation of the 1€ Filter.
 *
 * Logic:
 * - Uses an adaptive "cutoff" (speedCoefficient) to smooth noisy inputs by
 *   adjusting the cutoff frequency based on how fast the input value is changing.
 * - When the signal changes quickly, the filter reduces low-pass smoothing.
 * - This way it tries to avoid high latency (from aggressive smoothing).
 */
data class OneEuroFilter(
    private val speedCoefficient: Double,
    private val minCutOffFrequency: Double,
    private val cutoffFrequency: Double,
) : Filter {
    /**
     * A lastTimestamp of 0.0 means no sample yet. A first sample at time 0.0 leaves it at 0.0, so
     * the next call is treated as the first again.
     */
    private var lastValue: Double = 0.0
    private var lastDerivative: Double = 0.0
    private var lastTimestamp: Double = 0.0

    /**
     * Private method to make the proper calculations for the low pass filter
     */
    private fun alpha(cutoff: Double, dt: Double): Double {
        // With r = 2π·cutoff·dt, alpha = r/(r+1), which lies in [0,1) for non-negative inputs. For
        // cutoff 1 Hz and dt 0.1, r≈0.628 and alpha≈0.386.
        val rate = 2 * Math.PI * cutoff * dt
        return rate / (rate + 1.0)
    }

    override fun filter(value: Double, time: Double): Double {
        // FIRST COMPUTATION
        if (lastTimestamp == 0.0) {
            lastValue = value
            lastDerivative = 0.0
            lastTimestamp = time
            return value
        }

        val interval = time - lastTimestamp
        // A repeated timestamp returns the previous output and leaves state unchanged, avoiding
        // division by zero.
        if (interval == 0.0) return lastValue

        // The filtered derivative of the signal.
        val alphaDerivative = alpha(cutoffFrequency, interval)
        val derivative = (value - lastValue) / interval
        val updatedDerivative =
            alphaDerivative * derivative + (1.0 - alphaDerivative) * lastDerivative

        // The filtered signal.
        val aux = minCutOffFrequency + speedCoefficient * updatedDerivative.absoluteValue
        val alphaFilter = alpha(aux, interval)
        val updatedValue = alphaFilter * value + (1.0 - alphaFilter) * lastValue

        // Memorize the previous values.
        lastValue = updatedValue
        lastDerivative = updatedDerivative
        lastTimestamp = time

        return updatedValue
    }
}
