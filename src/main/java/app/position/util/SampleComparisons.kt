package app.position.util

import app.tellalor.SensorSample

/**
 * True when this sample's value exceeds [other]'s by at least [threshold] (a positive margin).
 */
fun SensorSample<Float>.isFirstAheadBy(other: SensorSample<Float>, threshold: Double): Boolean =
    value - other.value >= threshold

/**
 * True when this sample's value is below [other]'s by at least the margin [threshold], which is
 * given as a negative number.
 */
fun SensorSample<Float>.isFirstBehindBy(other: SensorSample<Float>, threshold: Double): Boolean =
    value - other.value <= threshold
