/*
 * Builds a SensorMeasurement from a SensorDataEvent. Tilt is the average pitch of the acceleration
 * samples, and pressure is the normalized FSR value or else the raw one. Temperature, timestamp
 * and gain are carried over.
 */
package com.talratix.guarda.member.app.unified.lib.session

import app.tellalor.SensorSample
import app.session.event.SensorDataEvent
import kotlin.math.PI
import kotlin.math.atan2

/**
 * Represents the measurement of the sensor at a specific point in time
 */
data class SensorMeasurement(
    val tilt: Double,
    val pressure: Int,
    val temperature: Double,
    val timestamp: Long,
    val pressureMultiplier: Int?,
) {
    companion object Factory {
        fun fromSensorData(sensorData: SensorDataEvent): SensorMeasurement {
            val tilt = sensorData.accelerationValues.map { (_, accelY, accelZ, timestamp) ->
                val pitchRadians = atan2(accelY, accelZ)
                // Pitch comes from the Y and Z components: accelY = accelZ = 1 gives atan2 = PI/4,
                // which is 45 degrees.
                val degrees = pitchRadians * (180.0 / PI)

                SensorSample(
                    value = degrees.toFloat(),
                    timestampMs = timestamp,
                )
            }
            // Values pass through Float before averaging, and an empty sample list averages to
            // NaN.
            val tiltAverage = tilt.map {
                it.value
            }.average()
            // A normalized value of -1 falls back to fsrRaw.
            val stickySensorSample = sensorData.fsrNormalized.takeIf { it != -1 } ?: sensorData.fsrRaw

            // A missing timestamp throws IllegalArgumentException naming the whole event.
            return SensorMeasurement(
                tilt = tiltAverage,
                pressure = stickySensorSample,
                temperature = sensorData.temperature,
                timestamp = sensorData.timestampMs
                    ?: throw IllegalArgumentException(
                        "SensorDataEvent timestampMs is null. " +
                            "SensorDataEvent: $sensorData",
                    ),
                pressureMultiplier = sensorData.gain,
            )
        }
    }
}
