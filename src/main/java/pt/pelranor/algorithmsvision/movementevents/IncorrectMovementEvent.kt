/*
 * Defines a serializable movement event reporting an incorrect movement. It carries the frame
 * time, instance id, exercise code and an IncorrectMovementData payload.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pt.pelranor.algorithmsvision.utils.currentTimeMillisString

/**
 * The class serial name matches the default event tag, so keep both strings the same.
 */
@Serializable
@SerialName("ALG_incorrect_movement")
data class IncorrectMovementEvent(
    override val frameTimeMicro: String,
    @SerialName("instance_id")
    override val instanceId: String,
    @SerialName("exercise_code")
    override val exerciseCode: Int,
    @SerialName("event_tag")
    override val eventTag: String = "ALG_incorrect_movement",
    @SerialName("event_data")
    override val eventData: IncorrectMovementData,
) : MovementEvent() {
    // Serialized, but left out of equals, hashCode and toString
    val timeStamp: String = currentTimeMillisString()

    /**
     * Puts an empty instance id and the fixed tag in place, leaving callers only the frame time,
     * exercise code and data.
     */
    constructor(
        frameTimeMicro: String,
        exerciseCode: Int,
        eventData: IncorrectMovementData,
    ) : this(frameTimeMicro, "", exerciseCode, "ALG_incorrect_movement", eventData)
}
