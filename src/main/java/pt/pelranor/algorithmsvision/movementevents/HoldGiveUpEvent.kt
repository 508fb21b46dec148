/*
 * Models a hold give-up movement event for kotlinx.serialization, mapping each overridden
 * MovementEvent property to a snake_case JSON key and carrying a HoldGiveUpData payload.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pt.pelranor.algorithmsvision.utils.currentTimeMillisString

/**
 * The class-level SerialName is the name polymorphic serialization gives this subtype, and it
 * matches the event_tag default.
 */
@Serializable
@SerialName("ALG_hold_give_up")
data class HoldGiveUpEvent(
    @SerialName("frameTimeMicro")
    override val frameTimeMicro: String,

    @SerialName("instance_id")
    override val instanceId: String,

    @SerialName("exercise_code")
    override val exerciseCode: Int,

    @SerialName("event_tag")
    override val eventTag: String = "ALG_hold_give_up",

    @SerialName("event_data")
    override val eventData: HoldGiveUpData
) : MovementEvent() {

    // Serialized, but left out of equals, hashCode and toString.
    val timeStamp: String = currentTimeMillisString()

    /**
     * The short form fills instance_id with a fixed string and keeps the default event_tag.
     */
    constructor(
        frameTimeMicro: String,
        exerciseCode: Int,
        eventData: HoldGiveUpData
    ) : this(
        frameTimeMicro = frameTimeMicro,
        instanceId = "TODO",
        exerciseCode = exerciseCode,
        eventData = eventData
    )
}
