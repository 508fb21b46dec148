/*
 * One three-axis accelerometer sample stamped with the pod's own timestamp.
 */
package sensor

data class AccelerometerData(
    val accelerometerX: Double,
    val accelerometerY: Double,
    val accelerometerZ: Double,
    val podTimestamp: Int
)
