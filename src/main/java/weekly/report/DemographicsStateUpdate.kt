/*
 * Two function objects that write results into UI state. ConfigsLoadedUpdate is called with a
 * loaded configs list. It clears the loading flag and publishes the items captured at construction
 * along with the received configs. DemographicsStateUpdate is a reducer. Given the current
 * DemographicsUiState, it returns a copy in which the question matching ids carries the chosen
 * answer. For some questions it also recomputes visibility or consent flags from that answer and
 * the view model.
 */
package weekly.report

import app.enrollment.wearable.EnrollmentConditionMapper
import app.loki.ui2.BooleanUtils
import app.triage.model.Answer
import app.triage.model.QuestionAnswer
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds
import demographics.DemographicsInfoUi
import demographics.DemographicsUiState
import demographics.DemographicsViewModel
import state.MutableState2
import text.StringPrefixes

/**
 * Holds the three mutable states and the item list to publish; the configs arrive only when the
 * function is invoked.
 */
class ConfigsLoadedUpdate(
    val loadingState: MutableState2<Boolean>,
    val itemsState: MutableState2<List<Any?>>,
    val items: List<Any?>,
    val configsState: MutableState2<List<Any?>>
) : (List<Any?>) -> Unit {
    override fun invoke(configs: List<Any?>) {
        loadingState.value = false
        itemsState.value = items
        configsState.value = configs
    }
}

/**
 * ids picks which question receives answer; answer may be null and is passed through to
 * withSelectedAnswer unchanged.
 */
class DemographicsStateUpdate(
    val ids: DemographicsQuestionsIds,
    val demographicsInfo: DemographicsInfoUi,
    val answer: Answer?,
    val viewModel: DemographicsViewModel
) : (DemographicsUiState) -> DemographicsUiState {
    override fun invoke(demographicsUiState: DemographicsUiState): DemographicsUiState {
        // Every handled branch returns a copy of the incoming state, and a question that is null
        // in demographicsInfo stays null because the let is skipped. Any other id returns the view
        // model's current state instead, discarding the argument.
        return when (ids) {
            DemographicsQuestionsIds.VAGINAL_ANATOMY -> {
                val zalmeZaQuestion = demographicsInfo.zalmeZaQuestion
                demographicsUiState.copy(
                    demographicsInfo = demographicsInfo.copy(
                        zalmeZaQuestion = zalmeZaQuestion?.let { QuestionAnswer.withSelectedAnswer(it, answer) }
                    )
                )
            }
            DemographicsQuestionsIds.PREGNANCY -> {
                val pregnancyQuestion = demographicsInfo.pregnancyQuestion
                val updatedInfo = demographicsInfo.copy(
                    pregnancyQuestion = pregnancyQuestion?.let { QuestionAnswer.withSelectedAnswer(it, answer) }
                )
                // All three conditions must hold. The && chain short-circuits, so the answer key
                // is checked only when canShowPregnancyDetails returns true, and eligibility only
                // after the key matches "yes".
                val showWeeksPregnant = viewModel.canShowPregnancyDetails() &&
                    StringPrefixes.matches(answer?.key, "yes", false) &&
                    BooleanUtils.isTrue(viewModel.eligibility?.weeksPregnantEnabled)
                demographicsUiState.copy(demographicsInfo = updatedInfo, showWeeksPregnant = showWeeksPregnant)
            }
            DemographicsQuestionsIds.RESTRICTIONS -> {
                val restrictionsQuestion = demographicsInfo.restrictionsQuestion
                val updatedInfo = demographicsInfo.copy(
                    restrictionsQuestion = restrictionsQuestion?.let { QuestionAnswer.withSelectedAnswer(it, answer) }
                )
                // Recomputed on every restrictions answer, so a later answer for which isYes is
                // false sets the flag back to false.
                val showRestrictionDetails = EnrollmentConditionMapper.isYes(answer) &&
                    BooleanUtils.isTrue(viewModel.eligibility?.restrictionDetailsEnabled)
                demographicsUiState.copy(demographicsInfo = updatedInfo, showRestrictionDetails = showRestrictionDetails)
            }
            DemographicsQuestionsIds.COMPLICATIONS -> {
                val complicationsQuestion = demographicsInfo.complicationsQuestion
                val updatedInfo = demographicsInfo.copy(
                    complicationsQuestion = complicationsQuestion?.let { QuestionAnswer.withSelectedAnswer(it, answer) }
                )
                // Same rule as restrictions, gated by complicationDetailsEnabled instead.
                val showComplicationDetails = EnrollmentConditionMapper.isYes(answer) &&
                    BooleanUtils.isTrue(viewModel.eligibility?.complicationDetailsEnabled)
                demographicsUiState.copy(demographicsInfo = updatedInfo, showComplicationDetails = showComplicationDetails)
            }
            DemographicsQuestionsIds.PRONOUN -> {
                val pronounQuestion = demographicsInfo.pronounQuestion
                demographicsUiState.copy(
                    demographicsInfo = demographicsInfo.copy(
                        pronounQuestion = pronounQuestion?.let { QuestionAnswer.withSelectedAnswer(it, answer) }
                    )
                )
            }
            // Besides recording the answer, this asks the view model whether consent is required,
            // passing whether the answer counts as yes.
            DemographicsQuestionsIds.WORK_RELATED_INJURY -> {
                val workRelatedInjuryQuestion = demographicsInfo.workRelatedInjuryQuestion
                demographicsUiState.copy(
                    demographicsInfo = demographicsInfo.copy(
                        workRelatedInjuryQuestion = workRelatedInjuryQuestion?.let { QuestionAnswer.withSelectedAnswer(it, answer) }
                    ),
                    isConsentRequired = viewModel.isConsentRequired(EnrollmentConditionMapper.isYes(answer))
                )
            }
            DemographicsQuestionsIds.WORK_COMPENSATION -> {
                val workCompensationQuestion = demographicsInfo.workCompensationQuestion
                demographicsUiState.copy(
                    demographicsInfo = demographicsInfo.copy(
                        workCompensationQuestion = workCompensationQuestion?.let { QuestionAnswer.withSelectedAnswer(it, answer) }
                    )
                )
            }
            else -> viewModel.state.value
        }
    }
}
