/*
 * One combined sensor sample whose -1 defaults mark values not yet received and feed the validity
 * check.
 */
package sensor

import com.talratix.guarda.bluetooth.model.PositionState

data class SensorReading(
    val id: Int = 0,
    val rawPressure: Double = -1.0,
    val fsrNormalized: Double? = null,
    val pressure: Double = -1.0,
    val filteredPressure: Double = -1.0,
    val normalizedPressure: Double = -1.0,
    val gain: Int? = null,
    val reference: Int? = null,
    val temperature: Double? = null,
    val batteryRemaining: Int = -1,
    val accelerometerData: List<AccelerometerData> = emptyList(),
    val positionState: PositionState = PositionState.NEUTRAL,
    val connectionRssi: Int = 0,
    val timestamp: Double = System.currentTimeMillis() / 1000.0,
    val podTimestamp: Int = 0
) {
    /**
     * Valid only when pressure, battery and at least one accelerometer sample are set; a real
     * value of exactly -1 still counts as missing.
     */
    val valid = rawPressure != -1.0 && batteryRemaining != -1 && accelerometerData.isNotEmpty()

    /**
     * Converts seconds to milliseconds and truncates: 12.3456 s gives 12345 ms.
     */
    val timestampMillis = (timestamp * 1000).toLong()
}
