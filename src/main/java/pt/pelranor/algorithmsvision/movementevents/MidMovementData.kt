/*
 * Holds the payload of a mid-movement event, with snake_case JSON keys for the phase fields and
 * the incorrect-movement list.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Implements EventData so it can fill the eventData slot of a MovementEvent.
 */
@Serializable
data class MidMovementData(
    val rep: Int,
    val step: Int,
    @SerialName("rep_phase") val repPhase: String,
    @SerialName("current_percentage") val currentPercentage : Double,
    @SerialName("rep_phase_duration") val repPhaseDuration: Double,
    @SerialName("end_of_phase_cause") val endOfPhaseCause: String,
    @SerialName("incorrect_movement") val incorrectMovement: List<ConstraintData>,
    val repositioning: List<ConstraintData>
): EventData
