package pt.pelranor.algorithmsvision.vision.dsp

import kotlin.math.abs

class OneEuroFilter(
    private val beta: Double,      // speeding coefficient
    private val minCutoff: Double  // min frequency
) {
    private var frequency = 0.0
    private var lastTimestamp = 0L

    private val valueFilter = LowPassFilter()
    private val derivativeFilter = LowPassFilter()
    private val lock = Any()

    fun filter(value: Double, scale: Double, timestamp:Long): Double {
        // Frequency, timestamp and both inner filters change on each call, so calls are
        // serialised.
        synchronized(lock) {
            // Update the sampling frequency based on timestamps.
            val ts = timestamp * 1000
            // Until two timestamps arrive, frequency stays 0, te is infinite and alpha is 1, so
            // the first value passes through unfiltered.
            if (lastTimestamp != 0L && ts != 0L) {
                frequency = 1.0 / ((ts - lastTimestamp) * 1e-9)
            }
            lastTimestamp = ts

            // Estimate the current variation per second.
            val lastInput = derivativeFilter.lastInput
            val derivativeValue = if (lastInput != null) {
                ((value - lastInput) * scale) * frequency
            } else {
                0.0
            }


            // Filter the derivative using the valueFilter with a fixed alpha (DerivateCutoff).
            val dx = deriviteAlpha(DERIVATE_CUTOFF).let { alpha ->
                valueFilter.filter(derivativeValue, alpha)
            }

            // Calculate the cutoff frequency (adaptive).
            val cutoff = minCutoff + beta * abs(dx)

            // Filter the value using the derivativeFilter with an adaptive alpha.
            return derivativeFilter.filter(value, alphaFromCutoff(cutoff))
        }
    }

    /**
     * At 30 Hz and cutoff 1: te = 0.033, tau = 0.159 and alpha ≈ 0.17.
     */
    private fun deriviteAlpha(cutoff: Double): Double {
        val te = 1.0 / frequency
        val tau = 1.0 / (2 * Math.PI * cutoff)
        return 1.0 / (1.0 + tau / te)
    }

    private fun alphaFromCutoff(cutoff: Double): Double {
        val te = 1.0 / frequency
        val tau = 1.0 / (2 * Math.PI * cutoff)
        return 1.0 / (1.0 + tau / te)
    }

    companion object {
        private const val DERIVATE_CUTOFF = 1.0
    }
}
