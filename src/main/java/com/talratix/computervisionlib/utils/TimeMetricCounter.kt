/*
 * Tracks a timing metric that subclasses supply through computeMetric, fed by update() with
 * microsecond timestamps in increasing order. The first call only stores the timestamp. Each later
 * call computes a value, folds it into the exponentially smoothed smoothedValue, and adds it to
 * window weighted by its elapsed milliseconds. When those weights sum exactly to window.size,
 * summary statistics are logged and the window starts empty again.
 */
package com.talratix.computervisionlib.utils

import app.metrics4.BucketHistory
import pt.pelranor.algorithmsvision.log.Logger
import kotlin.math.roundToInt

abstract class TimeMetricCounter {
    /**
     * Null until the first update; FPSCounter reads it with !!, so computeMetric is only safe to
     * call from update after that.
     */
    var lastTimestamp: Long? = null
    var smoothedValue: Double? = null
    val window = BucketHistory<Double>(10000)
    abstract val metricName: String?
    fun update(timestamp: Long) {
        if (lastTimestamp == null) {
            lastTimestamp = timestamp
            return
        }
        val elapsedTime = (timestamp - lastTimestamp!!) / 1_000_000.0
        // Weight kept for the old smoothed value: about 0.968 for a 0.0167 s gap, falling toward 0
        // as gaps grow, so after a long pause the new value dominates.
        val smoothingFactor = 0.5 / (0.5 + elapsedTime)
        // This must run before lastTimestamp is overwritten, because FPSCounter divides by the gap
        // to the previous timestamp.
        val newValue: Double = computeMetric(timestamp)
        lastTimestamp = timestamp

        //FIXME: calculate the mean correctly in time (and not events)
        if ((elapsedTime * 1000).roundToInt() <= 0) {
            // Gaps under half a millisecond round to zero weight and are dropped, so they also
            // skip the smoothing step below.
            return
        }
        // Each sample is weighted by its duration in milliseconds; the window holds at most `size` of them.
        var weight = (elapsedTime * 1000).roundToInt()
        if (weight <= 0) {
            throw IllegalArgumentException("Delta time must be greater than 0")
        }
        // A single sample at least as long as the whole window replaces everything and is capped
        // at window.size, so it is logged on its own right away.
        if (weight >= window.size) {
            window.durations.clear()
            window.totals.clear()
            window.cursor = 0
            weight = window.size
        }
        // durations and totals stay index-aligned, and cursor equals the sum of durations.
        window.durations.add(weight)
        window.totals.add(newValue)
        window.cursor += weight
        if (window.cursor > window.size) {
            // Drop the oldest samples until the window fits; a partly dropped sample is put back with its remainder.
            val excess = window.cursor - window.size
            var removedValue: Double? = null
            var removed = 0
            while (removed < excess) {
                val removedDuration = window.durations.removeAt(0)
                removedValue = window.totals.removeAt(0)
                window.cursor -= removedDuration
                removed += removedDuration
            }
            // Example with size 10000: cursor 10023 gives excess 23. Dropping samples of 16 and 20
            // removes 36, so 13 of the last dropped sample goes back at the front with its value,
            // and cursor lands on exactly 10000.
            if (removed > excess) {
                val remainder = removed - excess
                window.durations.add(0, remainder)
                window.cursor += remainder
                if (removedValue != null) {
                    window.totals.add(0, removedValue)
                }
            }
        }
        if (window.cursor == window.size) {
            val avg = window.totals.average()
            var stdDev = 0.0
            if (!window.totals.isEmpty()) {
                for (i in window.totals) {
                    stdDev += (i - avg) * (i - avg)
                }
                stdDev = Math.sqrt(stdDev / window.totals.size)
            }
            val min = window.totals.min()
            val max = window.totals.max()
            // Clearing here makes each window tumble rather than slide.
            window.durations.clear()
            window.totals.clear()
            window.cursor = 0
            Logger.instance.info(metricName, "avg: " + avg + "\nstd: " + stdDev + "\nmin: " + min + "\nmax: " + max)
        }

        smoothedValue = if (smoothedValue == null) {
            newValue
        } else {
            smoothedValue!! * smoothingFactor + (1 - smoothingFactor) * newValue
        }
    }

    abstract fun computeMetric(timestamp: Long): Double
}
