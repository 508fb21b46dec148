/*
 * Converts durations through seconds, with each factor counting units per second.
 */
package com.alnotor.collections

enum class TimeUnit(private val factor: Double) {
    NANOSECONDS(1e9),
    MICROSECONDS(1e6),
    MILLISECONDS(1e3),
    SECONDS(1.0);

    fun convert(duration: Long, from: TimeUnit): Long {
        // 1500 MILLISECONDS to SECONDS gives 1.5 seconds, truncated to 1.
        return ((duration/from.factor)*factor).toLong()
    }
}
