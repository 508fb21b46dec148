/*
 * Serializable payload for a movement start event, with rep and step counts and the side,
 * direction, timing and orientation values, some under snake_case keys.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartMovementData(
    val rep: Int,
    val step: Int,
    @SerialName("current_side") val currentSide: String,
    @SerialName("current_direction") val currentDirection: String,
    val timing: String,
    val orientation: String,
    @SerialName("orientation_side") val orientationSide: String,
) : EventData
