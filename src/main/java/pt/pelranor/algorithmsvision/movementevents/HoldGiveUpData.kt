/*
 * Holds the payload recorded when a hold is given up: the repetition, the current percentage, the
 * time left and a cause label, with snake_case names for the last three.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class HoldGiveUpData(
    val rep: Int,
    @SerialName("current_percentage")
    val currentPercentage: Double,
    @SerialName("time_to_finish")
    val timeToFinish: Double,
    @SerialName("give_up_cause")
    val giveUpCause: String
) : EventData {

    /**
     * Takes the cause first and forwards the arguments in primary order; the two constructors'
     * parameter types come in different orders, so a call with the String first resolves here.
     */
    constructor(giveUpCause: String, rep: Int, currentPercentage: Double, timeToFinish: Double) :
            this(rep, currentPercentage, timeToFinish, giveUpCause)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HoldGiveUpData) return false

        if (rep != other.rep) return false
        // Doubles are compared with compareTo, so NaN matches NaN, which keeps equals consistent
        // with Double.hashCode.
        if (currentPercentage.compareTo(other.currentPercentage) != 0) return false
        if (timeToFinish.compareTo(other.timeToFinish) != 0) return false
        if (giveUpCause != other.giveUpCause) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rep
        result = 31 * result + currentPercentage.hashCode()
        result = 31 * result + timeToFinish.hashCode()
        result = 31 * result + giveUpCause.hashCode()
        return result
    }

    override fun toString(): String {
        return "HoldGiveUpData(rep=$rep, currentPercentage=$currentPercentage, timeToFinish=$timeToFinish, giveUpCause=$giveUpCause)"
    }
}
