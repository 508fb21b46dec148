/*
 * Holds the payload of an incorrect-movement event: the broken constraint, the rep and step, the
 * severity, the measured value against its min and max, the rep phase and the percentage.
 */
package pt.pelranor.algorithmsvision.movementevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IncorrectMovementData(
    @SerialName("feedback_required")
    val feedbackRequired: Boolean,
    val rep: Int,
    val step: Int,
    @SerialName("constraint_id")
    val constraintId: String,
    val severity: Int,
    @SerialName("constraint_value")
    val constraintValue: Double,
    @SerialName("constraint_min")
    val constraintMin: Double,
    @SerialName("constraint_max")
    val constraintMax: Double,
    @SerialName("rep_phase")
    val repPhase: String,
    @SerialName("current_percentage")
    val currentPercentage: Double,
) : EventData {
    /**
     * Sets feedback required to true, sets step, severity, value and range to zero, and leaves rep
     * phase empty. The caller gives only the constraint, rep and percentage.
     */
    constructor(
        constraintId: String,
        rep: Int,
        currentPercentage: Double,
    ) : this(
        true,
        rep,
        0,
        constraintId,
        0,
        0.0,
        0.0,
        0.0,
        "",
        currentPercentage,
    )
}
