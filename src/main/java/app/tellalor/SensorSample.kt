package app.tellalor

/**
 * Sensor reading with its timestamp in milliseconds.
 */
data class SensorSample<T : Number>(
    val value: T,
    val timestampMs: Long
) {
    /**
     * Set once at construction and left out of equals and hashCode. 1500 ms gives 1.5.
     */
    val timestampSeconds: Double = timestampMs.toDouble() / 1000.0
}
