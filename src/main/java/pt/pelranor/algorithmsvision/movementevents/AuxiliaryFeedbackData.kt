/*
 * Serializable payload for an auxiliary feedback event, giving the rep, step, feedback type and
 * timing, constraint id and current percentage; two of the JSON keys are written in snake case.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuxiliaryFeedbackData(
    val rep: Int,
    val step: Int,
    val type: String,
    val timing: String,
    @SerialName("constraint_id")
    val constraintId: String,
    @SerialName("current_percentage")
    val currentPercentage: Double
) : EventData {
    /**
     * For callers that have no step value; it sets step to 0.
     */
    constructor(
        rep: Int,
        type: String,
        timing: String,
        constraintId: String,
        currentPercentage: Double,
    ) : this(
        rep = rep,
        step = 0,
        type = type,
        timing = timing,
        constraintId = constraintId,
        currentPercentage = currentPercentage
    )


}
