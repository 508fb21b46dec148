/*
 * Defines the mid-movement event, which pairs frame, instance and exercise identifiers with a
 * MidMovementData payload.
 */
package pt.pelranor.algorithmsvision.movementevents

import pt.pelranor.algorithmsvision.utils.currentTimeMillisString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name matches the default eventTag. That default and timeStamp are encoded only when
 * the Json instance enables encodeDefaults.
 */
@Serializable
@SerialName("ALG_mid_movement")
data class MidMovementEvent(
    override val frameTimeMicro: String,
    @SerialName("instance_id") override val instanceId: String,
    @SerialName("exercise_code") override val exerciseCode: Int,
    @SerialName("event_tag") override val eventTag: String = "ALG_mid_movement",
    @SerialName("event_data") override val eventData: MidMovementData
): MovementEvent() {
    // Serialized, but not part of equals/hashCode/toString
    val timeStamp: String = currentTimeMillisString()
}
