/*
 * Defines a serializable movement event reporting an incorrect limb. It carries the frame time,
 * instance id, exercise code and an IncorrectLimbData payload.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pt.pelranor.algorithmsvision.utils.currentTimeMillisString

/**
 * The class serial name and the default event tag are the same string, so change them together.
 */
@Serializable
@SerialName("ALG_incorrect_limb")
data class IncorrectLimbEvent(
    override val frameTimeMicro: String,
    @SerialName("instance_id")
    override val instanceId: String,
    @SerialName("exercise_code")
    override val exerciseCode: Int,
    @SerialName("event_tag")
    override val eventTag: String = "ALG_incorrect_limb",
    @SerialName("event_data")
    override val eventData: IncorrectLimbData
) : MovementEvent() {
    // Serialized, but left out of equals, hashCode and toString
    val timeStamp: String = currentTimeMillisString()

    /**
     * Puts an empty instance id and the fixed tag in place, so callers give only the frame time,
     * exercise code and data.
     */
    constructor(
        frameTimeMicro: String,
        exerciseCode: Int,
        eventData: IncorrectLimbData
    ) : this(frameTimeMicro, "", exerciseCode, "ALG_incorrect_limb", eventData)
}
