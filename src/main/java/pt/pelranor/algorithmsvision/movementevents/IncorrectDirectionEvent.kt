/*
 * Models an incorrect-direction movement event for kotlinx.serialization, mapping each overridden
 * MovementEvent property to a snake_case key and carrying an IncorrectDirectionData payload;
 * timeStamp is computed by currentTimeMillisString as each instance is built.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pt.pelranor.algorithmsvision.utils.currentTimeMillisString

/**
 * The subtype serial name and the event_tag default hold the same text.
 */
@Serializable
@SerialName("ALG_incorrect_direction")
data class IncorrectDirectionEvent(
    @SerialName("frameTimeMicro")
    override val frameTimeMicro: String,
    @SerialName("instance_id")
    override val instanceId: String,
    @SerialName("exercise_code")
    override val exerciseCode: Int,
    @SerialName("event_tag")
    override val eventTag: String = "ALG_incorrect_direction",
    @SerialName("event_data")
    override val eventData: IncorrectDirectionData
) : MovementEvent() {

    // Serialized, but left out of equals, hashCode and toString.
    val timeStamp: String = currentTimeMillisString()

    /**
     * The short form sets instance_id to a fixed value and leaves event_tag at its default.
     */
    constructor(
        frameTimeMicro: String, exerciseCode: Int,
        eventData: IncorrectDirectionData
    ) : this(
        frameTimeMicro = frameTimeMicro,
        instanceId = "",
        exerciseCode = exerciseCode,
        eventData = eventData
    )

}
