package filter

import app.tellalor.SampleBuffer
import app.tellalor.SensorSample
import app.tellalor.runBlockingAddSample
import app.tellalor.runBlockingCopy
import kotlin.math.absoluteValue

class TimeWindowFilter(timeWindow: Double) : Filter {
    private val samples: SampleBuffer<SensorSample<Double>, Double>

    init {
        require(timeWindow > 0.0) { "timeWindow must be greater than 0.0" }
        // timeWindow is in seconds, but the buffer takes milliseconds: 0.5 becomes 500.
        val timeWindowMs = timeWindow * 1000
        // Keeps the window in milliseconds within Int range to avoid overflow.
        require(timeWindowMs <= Int.MAX_VALUE) { "timeWindow is too large (max ${Int.MAX_VALUE / 1000.0} seconds)" }
        samples = SampleBuffer(windowMillis = timeWindowMs.toInt())
    }

    override fun filter(value: Double, time: Double): Double {
        /**
         * Adds the sample and returns the average of the values within the time window.
         */
        require(value.absoluteValue <= Double.MAX_VALUE) { "Pressure value must be finite" }
        require(time.absoluteValue <= Double.MAX_VALUE && time >= 0.0) { "Timestamp value must be finite and non-negative" }
        // Seconds are turned into whole milliseconds by truncation: 1.2345 s becomes 1234.
        samples.runBlockingAddSample(SensorSample<Double>(value, (time * 1000).toLong()))
        // Averages whatever the buffer holds once the new sample is added.
        return samples.runBlockingCopy().map { it.value }.average()
    }
}
