package motion

/**
 * Acceleration along the x, y and z axes together with the pod's timestamp in milliseconds.
 */

data class Acceleration(
    val x: Double,
    val y: Double,
    val z: Double,
    val podTimestampMs: Long,
)
