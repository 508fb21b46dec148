/*
 * Models the tracking-paused event as a serializable data class with a TrackingPausedData payload,
 * built either with every field or through a shorter constructor.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pt.pelranor.algorithmsvision.utils.currentTimeMillisString

/**
 * Serial name matches the eventTag default.
 */
@Serializable
@SerialName("ALG_tracking_paused")
data class TrackingPausedEvent(
    @SerialName("frame_time_micro") override val frameTimeMicro: String,
    @SerialName("instance_id") override val instanceId: String,
    @SerialName("exercise_code") override val exerciseCode: Int,
    @SerialName("event_tag") override val eventTag: String = "ALG_tracking_paused",
    @SerialName("event_data") override val eventData: TrackingPausedData
) : MovementEvent() {
    // Declared in the body so it is serialized but left out of equals/hashCode/toString.
    val timeStamp: String = currentTimeMillisString()

    /**
     * Supplies fixed strings for instanceId and eventTag; deserialization goes through the primary
     * constructor instead.
     */
    constructor(
        frameTimeMicro: String,
        exerciseCode: Int,
        eventData: TrackingPausedData
    ) : this(frameTimeMicro, "TODO", exerciseCode, "ALG_tracking_paused", eventData)
}
