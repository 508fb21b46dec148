/*
 * Wraps EndOfMovementData in a serializable event tagged ALG_end_of_movement, with frame time,
 * instance id, exercise code and a creation time stamp. Equality, hashing and string form are
 * written by hand and leave the time stamp out, so two events built at different moments still
 * compare equal.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pt.pelranor.algorithmsvision.utils.currentTimeMillisString

@Serializable
@SerialName("ALG_end_of_movement")
class EndOfMovementEvent(
    @SerialName("frameTimeMicro")
    override val frameTimeMicro: String,
    @SerialName("instance_id")
    override val instanceId: String,
    @SerialName("exercise_code")
    override val exerciseCode: Int,
    @SerialName("event_tag")
    override val eventTag: String = "ALG_end_of_movement",
    @SerialName("event_data")
    override val eventData: EndOfMovementData,
    @SerialName("timeStamp")
    val timeStamp: String = currentTimeMillisString()
) : MovementEvent() {
    /**
     * Fixes the tag to its default and stamps the current time, so callers pass only the four
     * event values.
     */
    constructor(
        frameTimeMicro: String,
        instanceId: String,
        exerciseCode: Int,
        eventData: EndOfMovementData
    ) : this(frameTimeMicro, instanceId, exerciseCode, "ALG_end_of_movement", eventData, currentTimeMillisString())

    // The time stamp is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EndOfMovementEvent) return false

        // eventData compares by value, since EndOfMovementData is a data class, so two separately
        // built payloads with equal fields match.
        return frameTimeMicro == other.frameTimeMicro &&
                instanceId == other.instanceId &&
                exerciseCode == other.exerciseCode &&
                eventTag == other.eventTag &&
                eventData == other.eventData
    }

    /**
     * Mixes the same five fields as equals with factor 31, so events that are equal also hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = frameTimeMicro.hashCode()
        result = 31 * result + instanceId.hashCode()
        result = 31 * result + exerciseCode
        result = 31 * result + eventTag.hashCode()
        result = 31 * result + eventData.hashCode()
        return result
    }

    /**
     * The time stamp is left out here too, matching equals.
     */
    override fun toString(): String {
        return "EndOfMovementEvent(frameTimeMicro=$frameTimeMicro, instanceId=$instanceId, exerciseCode=$exerciseCode, eventTag=$eventTag, eventData=$eventData)"
    }
}
