/*
 * Sensor event carrying a float orientation sample and its millisecond timestamp.
 */
package app.session2

import app.tellalor.SensorSample

data class NewOrientationSample(val orientation: SensorSample<Float>, val timestampMs: Long) :
    SensorEvent()
