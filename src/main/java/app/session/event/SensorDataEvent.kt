package app.session.event

import eventmodel.SessionEvent
import motion.Acceleration

/**
 * One pod sample: temperature, accelerations, and the force sensor's raw, normalised and
 * filtered pressure with the gain and reference it was read at.
 */
data class SensorDataEvent(
    override val timestampMs: Long?,
    val temperature: Double,
    val accelerationValues: List<Acceleration>,
    val pressure: Int,
    val fsrRaw: Int,
    val fsrNormalized: Int,
    val filteredPressure: Double,
    val normalizedPressure: Double,
    val gain: Int,
    val reference: Int,
) : SessionEvent(null)
