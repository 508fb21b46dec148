/*
 * Reports a timestamp's age in seconds: the TimeUtils clock in microseconds minus the timestamp,
 * divided by a million, e.g. 20,000 µs gives 0.02.
 */
package com.talratix.computervisionlib.utils

class LatencyCounter : TimeMetricCounter() {
    override val metricName: String
        get() = "Latency"

    override fun computeMetric(timestamp: Long): Double {
        return (TimeUtils.getNanoTime() / 1000 - timestamp) / 1000000.0
    }
}
