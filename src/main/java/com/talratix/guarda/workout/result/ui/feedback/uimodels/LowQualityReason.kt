/*
 * Parcelable toggle reasons whose keys all carry the msat_chip_ prefix.
 */
package com.talratix.guarda.workout.result.ui.feedback.uimodels

import app.chip.ToggleReason
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LowQualityReason(override val reason: String, val isTextFieldMandatory: Boolean = false) : ToggleReason {
    TOO_HARD("msat_chip_too_hard"), TOO_EASY("msat_chip_too_easy"), TOO_FAST("msat_chip_too_fast"),
    TOO_SLOW("msat_chip_too_slow"), PAIN_DURING_SESSION("msat_chip_pain_during"), PAIN_AFTER_SESSION("msat_chip_pain_after"),
    OTHER("msat_chip_other"),
}
