/*
 * Value holder for per-session counts, signal-bar percentages, and minimum and maximum Fsr and
 * temperature readings.
 */
package session.logging

data class SessionDataMetrics(
    val longPingsCount: Int,
    val threeBarSignalPercentage: Float,
    val twoBarSignalPercentage: Float,
    val oneBarSignalPercentage: Float,

    val minimumFsr: Int,
    val maximumFsr: Int,

    val minimumTemperature: Double,
    val maximumTemperature: Double,
)
