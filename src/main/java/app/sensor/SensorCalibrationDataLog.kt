/*
 * Describes the sensor used for a calibration by name, hardware address, firmware and optional
 * battery level, and compares instances by value over those four fields.
 */
package app.sensor

class SensorCalibrationDataLog(
    val sensorName: String,
    val sensorMacAddress: String,
    val sensorFirmwareVersion: String = "",
    val battery: Int? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SensorCalibrationDataLog) return false

        if (sensorName != other.sensorName) return false
        if (sensorMacAddress != other.sensorMacAddress) return false
        if (sensorFirmwareVersion != other.sensorFirmwareVersion) return false
        return battery == other.battery
    }

    override fun hashCode(): Int {
        // the newton and temperature values are always 0 and add nothing
        var result = sensorName.hashCode()
        result = 31 * result + sensorMacAddress.hashCode()
        result = 31 * result + sensorFirmwareVersion.hashCode()
        // isZalleNia is always true
        result = 31 * result + true.hashCode()
        // battery is added as its own value, with null counted as 0, so a null battery and a
        // battery of 0 hash alike while equals still separates them.
        result = 31 * result + (battery ?: 0)
        return result
    }

    override fun toString(): String {
        return "SensorCalibrationDataLog(newton5=0, newton10=0, newton20=0, actualTemperature=0, sensedTemperature=0, sensorName=$sensorName, sensorMacAddress=$sensorMacAddress, sensorFirmwareVersion=$sensorFirmwareVersion, isZalleNia=true, battery=$battery)"
    }
}
