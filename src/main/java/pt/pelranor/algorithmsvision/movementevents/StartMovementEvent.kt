/*
 * Models the start-of-movement event as a serializable data class, mapping each field to the JSON
 * key in its SerialName and carrying StartMovementData as payload.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pt.pelranor.algorithmsvision.utils.currentTimeMillisString

/**
 * Serial name and eventTag default share one string unless a caller passes another tag.
 */
@Serializable
@SerialName("ALG_start_movement")
data class StartMovementEvent(
    @SerialName("frameTimeMicro") override val frameTimeMicro: String,
    @SerialName("instance_id") override val instanceId: String,
    @SerialName("exercise_code") override val exerciseCode: Int,
    @SerialName("event_tag") override val eventTag: String = "ALG_start_movement",
    @SerialName("event_data") override val eventData: StartMovementData
) : MovementEvent() {
    // Declared in the body so it is serialized but left out of equals/hashCode/toString.
    val timeStamp: String = currentTimeMillisString()
}
