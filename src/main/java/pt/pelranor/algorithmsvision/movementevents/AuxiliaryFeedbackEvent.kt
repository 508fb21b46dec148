/*
 * Serializable movement event carrying auxiliary feedback data, with its type name and default
 * event tag both set to the same string. It also records a wall-clock timestamp at construction,
 * alongside the frame time passed in.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pt.pelranor.algorithmsvision.utils.currentTimeMillisString

@Serializable
@SerialName("ALG_auxiliary_feedback")
data class AuxiliaryFeedbackEvent(
    override val frameTimeMicro: String,
    @SerialName("instance_id")
    override val instanceId: String,
    @SerialName("exercise_code")
    override val exerciseCode: Int,
    @SerialName("event_tag")
    override val eventTag: String = "ALG_auxiliary_feedback",
    @SerialName("event_data")
    override val eventData: AuxiliaryFeedbackData
) : MovementEvent() {
    // Serialized, but not part of equals/hashCode/toString
    val timeStamp: String = currentTimeMillisString()

    constructor(
        frameTimeMicro: String,
        exerciseCode: Int,
        eventData: AuxiliaryFeedbackData
    ) : this(
        frameTimeMicro,
        "TODO",
        exerciseCode,
        eventData = eventData
    )
}
