/*
 * Lists the reasons a user can pick for low quality, each with a lowercase key exposed through
 * FeedbackReason.reason.
 */
package com.talratix.guarda.game.logic.programs.sessionresults.uimodels

import feedback.FeedbackReason
import kotlinx.parcelize.Parcelize

@Parcelize
internal enum class LowQualityReason(override val reason: String, val isTextFieldMandatory: Boolean = false) :
    FeedbackReason {
    DIFFICULTY("difficulty"),
    PACING("pacing"),
    EXERCISE_TRACKING("exercise_tracking"),
    POD_SLIPPING("pod_slipping"),
    POD_CONNECTION("pod_connection"),
    OTHER("other"),
}
