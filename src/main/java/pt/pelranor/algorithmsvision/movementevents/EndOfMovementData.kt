/*
 * Holds the payload of an end-of-movement event: rep and step counters, the current phase with its
 * duration and a percentage, remaining steps and reps, and two lists of constraint data, all
 * serialized under snake_case keys.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because both lists are serialized, ConstraintData must itself be serializable; being a data
 * class, equality compares the lists element by element.
 */
@Serializable
data class EndOfMovementData(
    @SerialName("rep") val rep: Int,
    @SerialName("step") val step: Int,
    @SerialName("rep_phase") val repPhase: String,
    @SerialName("rep_phase_duration") val repPhaseDuration: Double,
    @SerialName("current_percentage") val currentPercentage: Double,
    @SerialName("missing_steps") val missingSteps: Int,
    @SerialName("missing_reps") val missingReps: Int,
    @SerialName("incorrect_movement") val incorrectMovement: List<ConstraintData>,
    @SerialName("repositioning") val repositioning: List<ConstraintData>
) : EventData {
    // Empty phase, one missing step and rep, no repositioning constraints.
    constructor(
        rep: Int,
        step: Int,
        repPhaseDuration: Double,
        currentPercentage: Double,
        incorrectMovement: ArrayList<ConstraintData>
    ) : this(rep, step, "", repPhaseDuration, currentPercentage, 1, 1, incorrectMovement, emptyList())
}
