/*
 * Defines the starting set of low-quality reason chips that QuestionnaireData falls back on when
 * it is given no toggles.
 */
package questionnaire3

import com.talratix.guarda.R
import app.chip.QuestionnaireChipToggle
import com.talratix.guarda.session.logic.programs.sessionresults.uimodels.LowQualityReason

/**
 * Eight chips, each pairing a LowQualityReason with its string resource and false as the last
 * argument. QuestionnaireData casts the id of every selected chip to LowQualityReason, so any chip
 * added here must keep such an id.
 */
internal val defaultQuestionnaireToggles: List<QuestionnaireChipToggle> =
    listOf(
        QuestionnaireChipToggle(LowQualityReason.TOO_EASY, R.string.questionnaire_too_easy_reason, false),
        QuestionnaireChipToggle(LowQualityReason.TOO_HARD, R.string.questionnaire_too_hard_reason, false),
        QuestionnaireChipToggle(LowQualityReason.TOO_FAST, R.string.questionnaire_too_fast, false),
        QuestionnaireChipToggle(LowQualityReason.TOO_SLOW, R.string.questionnaire_too_slow, false),

        QuestionnaireChipToggle(LowQualityReason.EXERCISE_TRACKING, R.string.questionnaire_low_quality_exercise_tracking, false),
        QuestionnaireChipToggle(LowQualityReason.POD_SLIPPING, R.string.questionnaire_low_quality_pod_slipping, false),
        QuestionnaireChipToggle(LowQualityReason.POD_CONNECTION, R.string.questionnaire_low_quality_pod_connection, false),

        QuestionnaireChipToggle(LowQualityReason.OTHER, R.string.questionnaire_other, false),
    )
