/*
 * Serializable payload for a repositioning moment in a rep: the constraint, its timing, phase and
 * current percentage, plus a type derived from the constraint id.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RepositioningData(
    val rep: Int,
    val step: Int,
    @SerialName("constraint_id") val constraintId: String,
    val timing: String,
    @SerialName("rep_phase") val repPhase: String,
    @SerialName("current_percentage") val currentPercentage: Double,
    // Constraint ids whose number is above 900 count as framing, the rest as initial position
    val type: String = if ((firstIntegerOf(constraintId) ?: 0) > 900) "framing" else "initial_position"
) :
    EventData {
    /**
     * Form for callers without step or phase: step becomes 0 and the rep phase is empty, while
     * type is still derived from the constraint id.
     */
    constructor(
        rep: Int, constraintId: String, timing: String, currentPercentage: Double
    ) : this(
        rep,
        0,
        constraintId,
        timing,
        "",
        currentPercentage
    )
}
