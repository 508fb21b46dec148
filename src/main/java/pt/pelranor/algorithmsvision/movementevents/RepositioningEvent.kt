/*
 * Serializable movement event that wraps a RepositioningData payload under the ALG_repositioning
 * tag, with frame time, instance id and exercise code stored under snake_case keys.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pt.pelranor.algorithmsvision.utils.currentTimeMillisString

@Serializable
@SerialName("ALG_repositioning")
data class RepositioningEvent(
    override val frameTimeMicro: String,
    @SerialName("instance_id") override val instanceId: String,
    @SerialName("exercise_code") override val exerciseCode: Int,
    @SerialName("event_tag") override val eventTag: String = "ALG_repositioning",
    @SerialName("event_data") override val eventData: RepositioningData
) : MovementEvent() {

    /**
     * Read from the clock whenever the constructor runs, so copy() gives a new value instead of
     * keeping the old one.
     */
    val timeStamp: String = currentTimeMillisString()

    /**
     * Form that fills the instance id with a constant string and the tag with ALG_repositioning.
     */
    constructor(
        frameTimeMicro: String, exerciseCode: Int, eventData: RepositioningData
    ) : this(
        frameTimeMicro,
        "TODO",
        exerciseCode,
        "ALG_repositioning",
        eventData
    )
}
