/*
 * Turns the gap from the previous microsecond timestamp into frames per second, e.g. 33,333 µs
 * gives about 30.
 */
package com.talratix.computervisionlib.utils

class FPSCounter : TimeMetricCounter() {
    override val metricName: String
        get() = "FPS"

    override fun computeMetric(timestamp: Long): Double {
        return 1000000.0 / (timestamp - lastTimestamp!!)
    }
}
