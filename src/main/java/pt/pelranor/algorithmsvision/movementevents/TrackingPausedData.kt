/*
 * Serializable payload of a tracking-paused event.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrackingPausedData(
    @SerialName("rep") val rep: Int,
    @SerialName("step") val step: Int,
    @SerialName("duration") val duration: Double,
    @SerialName("state") val state: String,
) : EventData {
    /**
     * Shortcut for pauses with no step or duration: TrackingPausedData(3, "s") yields rep 3, step
     * 0, duration 0.0.
     */
    constructor(rep: Int, state: String) : this(
        rep, 0, 0.0, state
    )
}
