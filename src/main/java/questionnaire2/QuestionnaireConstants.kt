/*
 * Supplies shared option sets for the questionnaires: every pain and fatigue level in enum
 * declaration order, and the default low quality reason toggles.
 */
package questionnaire2

import com.talratix.guarda.R
import app.chip.QuestionnaireChipToggle
import com.talratix.guarda.domain.session.FatigueLevel
import com.talratix.guarda.domain.session.PainLevel
import com.talratix.guarda.workout.result.ui.feedback.uimodels.LowQualityReason
import kotlin.enums.EnumEntries

/**
 * Constants for the Questionnaire (pain/fatigue levels and quality reasons).
 */
object QuestionnaireConstants {

    val painLevels: EnumEntries<PainLevel> = PainLevel.entries
    val fatigueLevels: EnumEntries<FatigueLevel> = FatigueLevel.entries

    /**
     * Each toggle pairs a reason id with its label and starts unselected. QuestionnaireData uses
     * this list as its default toggles, so its validation sees no selected reason until a toggle
     * changes.
     */
    val lowQualityReasons: List<QuestionnaireChipToggle> = listOf(
        QuestionnaireChipToggle(LowQualityReason.TOO_HARD, R.string.questionnaire_too_hard, false),
        QuestionnaireChipToggle(LowQualityReason.TOO_EASY, R.string.questionnaire_too_easy, false),
        QuestionnaireChipToggle(LowQualityReason.TOO_FAST, R.string.questionnaire_too_fast, false),
        QuestionnaireChipToggle(LowQualityReason.TOO_SLOW, R.string.questionnaire_too_slow, false),
        QuestionnaireChipToggle(LowQualityReason.PAIN_DURING_SESSION, R.string.questionnaire_pain_during_session, false),
        QuestionnaireChipToggle(LowQualityReason.PAIN_AFTER_SESSION, R.string.questionnaire_pain_after_session, false),
        QuestionnaireChipToggle(LowQualityReason.OTHER, R.string.questionnaire_other, false)
    )
}
