/*
 * Value holder for one rotary scroll event, with equality, hash and string form covering all four
 * fields.
 */
package app.input

class RotaryScrollEvent(
    val uptimeMillis: Long,
    val deviceId: Int,
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float
) {
    override fun equals(other: Any?): Boolean {
        return other is RotaryScrollEvent &&
            other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis &&
            other.deviceId == deviceId
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination over the vertical, horizontal, uptime and device
        // fields, in that order.
        var hash = verticalScrollPixels.hashCode()
        hash = 31 * hash + horizontalScrollPixels.hashCode()
        hash = 31 * hash + uptimeMillis.hashCode()
        hash = 31 * hash + deviceId.hashCode()
        return hash
    }

    override fun toString(): String {
        // Lists the scroll amounts first, then the time and the device.
        return "RotaryScrollEvent(" +
            "verticalScrollPixels=$verticalScrollPixels," +
            "horizontalScrollPixels=$horizontalScrollPixels," +
            "uptimeMillis=$uptimeMillis," +
            "deviceId=$deviceId)"
    }
}
