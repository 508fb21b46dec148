/*
 * Toggleable chip reasons for computer-vision low-quality feedback, each exposing a lowercase key
 * through ToggleReason.
 */
package com.talratix.guarda.workout.result.ui.feedback.uimodels

import app.chip.ToggleReason
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CvLowQualityReason(override val reason: String, val isTextFieldMandatory: Boolean = false, ) : ToggleReason {
    EXERCISES("exercises"),
    MOVEMENT_DETECTION("movement_detection"),
    SESSION_SPEED("session_speed"),
    USABILITY("usability"),
    OTHER("other");
}
