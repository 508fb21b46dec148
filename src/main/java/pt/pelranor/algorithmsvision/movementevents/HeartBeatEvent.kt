/*
 * Describes a heartbeat movement event that carries a frame time, an instance id and an exercise
 * code but no payload, serialized by kotlinx.serialization with snake_case names. Equality,
 * hashing and text form all use the same five fields and leave out the creation time stamp, so two
 * heartbeats built at different moments for the same frame compare equal and hash alike.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pt.pelranor.algorithmsvision.utils.currentTimeMillisString

/**
 * The class serial name matches the eventTag default, so the tag written in the data and the type
 * name agree unless a caller passes another tag.
 */
@Serializable
@SerialName("ALG_heart_beat")
class HeartBeatEvent(
    override val frameTimeMicro: String,
    @SerialName("instance_id")
    override val instanceId: String,
    @SerialName("exercise_code")
    override val exerciseCode: Int,
    @SerialName("event_tag")
    override val eventTag: String = "ALG_heart_beat",
    @SerialName("event_data")
    override val eventData: EventData = EmptyEventData,
    val timeStamp: String = currentTimeMillisString()
) : MovementEvent() {
    /**
     * Lets callers that only know the frame and the exercise build an event; every other field is
     * filled in here, and the time stamp is taken at construction.
     */
    constructor(frameTimeMicro: String, exerciseCode: Int) : this(frameTimeMicro,"TODO", exerciseCode, "ALG_heart_beat", EmptyEventData, currentTimeMillisString())

    // timeStamp is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeartBeatEvent) return false

        if (frameTimeMicro != other.frameTimeMicro) return false
        if (instanceId != other.instanceId) return false
        if (exerciseCode != other.exerciseCode) return false
        if (eventTag != other.eventTag) return false
        if (eventData != other.eventData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = frameTimeMicro.hashCode()
        result = 31 * result + instanceId.hashCode()
        result = 31 * result + exerciseCode.hashCode()
        result = 31 * result + eventTag.hashCode()
        result = 31 * result + eventData.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeartBeatEvent(frameTimeMicro=$frameTimeMicro, instanceId=$instanceId, exerciseCode=$exerciseCode, " +
                "eventTag=$eventTag, eventData=$eventData)"
    }
}
