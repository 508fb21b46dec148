/*
 * Holds the payload of a hold event: the repetition number, the time left, the expected hold
 * length and a type label, with snake_case names for the two time fields.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class HoldData(
    val rep: Int,
    @SerialName("time_to_finish")
    val timeToFinish: Double,
    @SerialName("expected_holding_time")
    val expectedHoldingTime: Float,
    val type: String
) : EventData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HoldData) return false

        if (rep != other.rep) return false
        // Using compareTo instead of == on the Double and Float fields treats NaN as equal to
        // itself and 0.0 as different from -0.0, which matches how their hashCode behaves, so
        // equal objects hash alike.
        if (timeToFinish.compareTo(other.timeToFinish) != 0) return false
        if (expectedHoldingTime.compareTo(other.expectedHoldingTime) != 0) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rep
        result = 31 * result + timeToFinish.hashCode()
        result = 31 * result + expectedHoldingTime.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "HoldData(rep=$rep, timeToFinish=$timeToFinish, expectedHoldingTime=$expectedHoldingTime, type=$type)"
    }
}
