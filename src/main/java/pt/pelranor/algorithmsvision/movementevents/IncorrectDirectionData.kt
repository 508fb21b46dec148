/*
 * Holds the payload of an incorrect-direction event: repetition number, step and current
 * direction, each serialized under a snake_case key.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IncorrectDirectionData(
    @SerialName("rep")
    val rep: Int,
    @SerialName("step")
    val step: Int,
    @SerialName("current_direction")
    val currentDirection: String,
) : EventData {
    /**
     * Lets callers omit step, which this constructor fixes at 0.
     */
    constructor(
        rep: Int,
        currentDirection: String
    ) : this(
        rep = rep,
        step = 0,  // Sempre 0
        currentDirection = currentDirection
    )

}
