package windows

import kotlin.math.sqrt

/** One window of consecutive pressure values. */
class SignalWindow(val values: List<Double>) {
    /** Population variance of the window's values. */
    fun variance(): Double {
        val mean = values.average()
        return values.sumOf { (it - mean) * (it - mean) } / values.size
    }

    /** The window's noise level: the standard deviation of its values. */
    val noise: Double
        get() = sqrt(variance())
}

object SignalWindows {
    /** Full windows of size values, each starting step values after the previous one. */
    fun create(size: Int, step: Int, values: List<Double>): List<SignalWindow> =
        values.windowed(size, step).map { SignalWindow(it) }
}
