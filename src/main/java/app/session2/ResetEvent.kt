/*
 * Sensor event whose only payload is its millisecond timestamp.
 */
package app.session2

data class ResetEvent(val timestampMs: Long) : SensorEvent()
