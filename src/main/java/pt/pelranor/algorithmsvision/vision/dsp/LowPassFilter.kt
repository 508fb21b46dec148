package pt.pelranor.algorithmsvision.vision.dsp

/**
 * Exponential low-pass filter that also remembers the last raw input.
 */
class LowPassFilter {
    var smoothedValue: Double? = null
    var lastInput: Double? = null

    fun filter(value: Double, alpha: Double): Double {
        // The first sample is returned as is and seeds the state. Alpha 1 keeps only the newest
        // value.
        val s = if (smoothedValue == null) {
            value
        } else {
            alpha * value + (1.0 - alpha) * smoothedValue!!
        }

        smoothedValue = s
        lastInput = value
        return s
    }
}
