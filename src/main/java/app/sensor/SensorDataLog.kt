/*
 * Captures one sensor reading: raw and processed pressure, gain and reference, timing, battery,
 * signal strength, temperature, and the accelerometer samples taken with it. Equality and hashing
 * cover all fifteen fields; doubles are compared in a total order, and the sample list is compared
 * element by element.
 */
package app.sensor

class SensorDataLog(
    val pressure: Int,
    val pressureRaw: Int,
    val fsrNormalized: Int,
    val filteredPressure: Double,
    val normalizedPressure: Double,
    val gain: Int,
    val reference: Int,
    val unixTime: Double,
    val pollTime: Double,
    val battery: Int,
    val rssi: Int,
    val temperature: Double,
    val temperatureRaw: Int,
    val accelerometerDataLogs: ArrayList<AccelerometerDataLog>,
    val podTimestamp: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SensorDataLog) return false

        if (pressure != other.pressure) return false
        if (pressureRaw != other.pressureRaw) return false
        if (fsrNormalized != other.fsrNormalized) return false
        // compareTo treats two NaN values as equal and 0.0 as different from -0.0, matching
        // Double.hashCode, so equal objects always hash alike.
        if (filteredPressure.compareTo(other.filteredPressure) != 0) return false
        if (normalizedPressure.compareTo(other.normalizedPressure) != 0) return false
        if (gain != other.gain) return false
        if (reference != other.reference) return false
        if (unixTime.compareTo(other.unixTime) != 0) return false
        if (pollTime.compareTo(other.pollTime) != 0) return false
        if (battery != other.battery) return false
        if (rssi != other.rssi) return false
        if (temperature.compareTo(other.temperature) != 0) return false
        if (temperatureRaw != other.temperatureRaw) return false
        // ArrayList equality checks the size and then each AccelerometerDataLog in order, so the
        // same samples in a different order are not equal.
        if (accelerometerDataLogs != other.accelerometerDataLogs) return false
        return podTimestamp == other.podTimestamp
    }

    override fun hashCode(): Int {
        // Int fields are added as their own values, and the sums wrap on overflow, which leaves
        // the hash consistent with equals.
        var result = pressure
        result = 31 * result + pressureRaw
        result = 31 * result + fsrNormalized
        result = 31 * result + filteredPressure.hashCode()
        result = 31 * result + normalizedPressure.hashCode()
        result = 31 * result + gain
        result = 31 * result + reference
        result = 31 * result + unixTime.hashCode()
        result = 31 * result + pollTime.hashCode()
        result = 31 * result + battery
        result = 31 * result + rssi
        result = 31 * result + temperature.hashCode()
        result = 31 * result + temperatureRaw
        // The list is mutable, so changing it after this object is stored in a hash set or used as
        // a map key changes this hash, and the entry can no longer be found.
        result = 31 * result + accelerometerDataLogs.hashCode()
        result = 31 * result + podTimestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "SensorDataLog(pressure=$pressure, pressureRaw=$pressureRaw, fsrNormalized=$fsrNormalized, filteredPressure=$filteredPressure, normalizedPressure=$normalizedPressure, gain=$gain, reference=$reference, unixTime=$unixTime, pollTime=$pollTime, battery=$battery, rssi=$rssi, temperature=$temperature, temperatureRaw=$temperatureRaw, accelerometerDataLogs=$accelerometerDataLogs, podTimestamp=$podTimestamp)"
    }
}
