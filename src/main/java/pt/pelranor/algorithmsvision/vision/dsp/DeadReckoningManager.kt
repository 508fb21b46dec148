package pt.pelranor.algorithmsvision.vision.dsp

import pt.pelranor.algorithmsvision.vision.Landmark
import com.alnotor.math.Vector3D

/**
 * Keeps one SecondOrderDeadReckoningFilter per landmark index, so measurements and predictions
 * must list landmarks in the same order every time.
 */
class DeadReckoningManager {
    class Builder {
        var alpha: Double = 0.7
    }

    private val filters = ArrayList<SecondOrderDeadReckoningFilter>()
    private var lastUpdateTime: Double = 0.0

    /**
     * Microseconds, the unit of the update and predict timestamps, so 500000 allows predictions up
     * to 0.5 s after the last real measurement.
     */
    var maxGap = 500000L
    var initialAlpha = 1.0

    /**
     * Returns null once maxGap has passed. Each prediction is also pushed back through update as a
     * reading, so later fits can extrapolate from earlier predictions.
     */
    fun predict(predictionTimeUs: Double): List<Landmark>? {
        // Check if we've exceeded gap limit
        if (predictionTimeUs - lastUpdateTime > maxGap) {
           return null
        }

        val predictedPositions = filters.map { filter ->

            val alpha = filter.alpha

            // Stays false until three readings exist, so the first predictions repeat the first
            // observed position.
            if (!filter.hasFit) {
                // Fall back to last observed position
                filter.basePosition
            } else {
                // Constant-acceleration prediction: s(t) = s0 + v*dt + 0.5*a*dt^2
                val dt = (predictionTimeUs / 1_000_000.0) - filter.referenceTime
                val predictedPos = filter.basePosition
                    .plus(filter.velocity.scaled(dt))
                    .plus(filter.acceleration.scaled(0.5 * dt * dt))

                // Non-empty here because hasFit is only set after three readings.
                val lastReallyMeasured = filter.readings.last().position
                // Blends the extrapolation with the last reading. At alpha 0.7 the result is 30%
                // predicted plus 70% last reading. The default initialAlpha 1.0 returns the last
                // reading unchanged.
                predictedPos.scaled(1-alpha).plus(lastReallyMeasured.scaled(alpha))
            }
        }

        val outLandmarks = predictedPositions.map { position ->
            Landmark(position, -2.0f)
        }

        update(predictionTimeUs, outLandmarks, isPrediction = true)

        return outLandmarks
    }
    fun update(
        currentTimeUs: Double,
        inLandmarks: List<Landmark>,
        isPrediction: Boolean) {

        // Only real measurements restart the maxGap window.
        if (!isPrediction) {
            lastUpdateTime = currentTimeUs
        }

        if (inLandmarks.isEmpty()) return

        // Convert inputs to Vector3D
        val inputs = inLandmarks.map { landmark ->
            Vector3D(landmark.x, landmark.y, landmark.z)
        }

        // Filters are created from the first non-empty input. A later list longer than that one
        // makes filters[i] throw.
        if (filters.isEmpty()) {
            // First measurement - initialize tracking
            for (input in inputs) {
                val filterOpts = SecondOrderDeadReckoningFilter.Builder()
                filters.add(SecondOrderDeadReckoningFilter(initialAlpha))
            }
        }

        // Process each filter with its input
        for (i in inputs.indices) {
            val filter = filters[i]
            val input = inputs[i]

            // Reading timestamps and referenceTime are in seconds, so predict converts its time in
            // the same way.
            val measurementTime = currentTimeUs / 1_000_000.0  // Convert to seconds
            // Angle of the input in the x-y plane; the result is not used
            Math.atan2(input.y, input.x)
            val newReading = Reading(
                timestamp = measurementTime,
                position = input
            )

            // Add new reading to buffer, keeping only the three latest
            filter.readings.addLast(newReading)

            if(filter.readings.size > 3) {
                filter.readings.removeFirst()
            }
            val readingSize = filter.readings.size

            // Example: positions 0, 1, 3 at t = 0, 1, 2 give v01 = 1, v12 = 2 and a = 1. The fit
            // is anchored at the newest sample.
            if (readingSize == 3) {
                val readingsList = filter.readings.toTypedArray()

                val x0 = readingsList[0].position
                val x1 = readingsList[1].position
                val x2 = readingsList[2].position

                val dt0 = readingsList[1].timestamp - readingsList[0].timestamp
                val dt1 = readingsList[2].timestamp - readingsList[1].timestamp

                // v01 = (x1 - x0) / dt0
                val v01 = x1.minus(x0).scaled(1.0 / dt0)
                // v12 = (x2 - x1) / dt1
                val v12 = x2.minus(x1).scaled(1.0 / dt1)

                // finite difference acceleration
                // a = (v12 - v01) / ((dt0 + dt1) / 2)
                val a = v12.minus(v01).scaled(2.0 / (dt0 + dt1))

                filter.basePosition = x2
                filter.velocity = v12          // velocity at the last sample
                filter.acceleration = a
                filter.referenceTime = readingsList[2].timestamp
                filter.hasFit = true

            } else if (readingSize == 1) {
                // Set initial position
                filter.basePosition = input
                Math.atan2(input.y, input.x)
                // With two readings neither branch runs, so the fit still holds the first reading.
                filter.referenceTime = measurementTime
                filter.hasFit = false
            }
        }
    }
}
