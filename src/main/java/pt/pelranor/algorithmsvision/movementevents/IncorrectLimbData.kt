/*
 * Holds the payload of an incorrect-limb event: repetition number, step and current side, each
 * serialized under a snake_case key.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IncorrectLimbData(
    @SerialName("rep")
    val rep: Int,
    @SerialName("step")
    val step: Int,
    @SerialName("current_side")
    val currentSide: String,
) : EventData {
    /**
     * Lets callers omit step, which this constructor fixes at 0.
     */
    constructor(
        rep: Int,
        currentSide: String
    ) : this(
        rep = rep,
        step = 0,  // Sempre 0
        currentSide = currentSide
    )

}
