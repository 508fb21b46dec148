/*
 * Renders one item of the demographics question list, looked up by position in questions, and has
 * the shape of LazyListScope.items content, taking a LazyItemScope and an index. All question
 * state arrives through constructor values, and the item's StepQuestionType picks which selector
 * or question to compose. Most conditional questions sit in AnimatedVisibility, shown only when
 * their show flag is set and, for five of the nine, their validation state is non-null. Clicks on
 * the gender and employment selectors and answers to the work-injury question go through
 * remembered action objects that clear focus and pending errors before or while reporting the
 * choice.
 */
package demographics

import androidx.compose.ui.focus.FocusManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.textfield.TextFieldValidationState
import app.triage.model.Answer
import app.ui.answer.CustomQuestionAnswerState
import app.ui.composables.CustomClickableFormTextFieldState
import com.talratix.guarda.enrollment.ui.step.demographics.BottomSheetIds
import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds
import com.talratix.guarda.enrollment.ui.step.demographics.StepQuestionType
/**
 * Item content of the demographics question list.
 *
 * Renders the question at the given index when it is marked as shown,
 * choosing the UI by its [StepQuestionType].
 */
internal class DemographicsQuestionContent(
    val questions: List<Pair<StepQuestionType, Boolean>>,
    val genderText: String,
    val genderField: CustomClickableFormTextFieldState,
    val sheetController: FocusManager,
    val onSheetSelect: (BottomSheetIds, Boolean) -> Unit,
    val pregnancyStatusState: TextFieldValidationState?,
    val pregnancyStatusAnswer: CustomQuestionAnswerState,
    val exerciseRestrictionState: TextFieldValidationState?,
    val exerciseRestrictionAnswer: CustomQuestionAnswerState,
    val potentialComplicationState: TextFieldValidationState?,
    val potentialComplicationAnswer: CustomQuestionAnswerState,
    val zalmeZaState: TextFieldValidationState?,
    val showZalmeZa: Boolean,
    val showPregnancyStatus: Boolean,
    val showWeeksPregnant: Boolean,
    val showExerciseRestriction: Boolean,
    val showRestrictionDetails: Boolean,
    val showPotentialComplication: Boolean,
    val showComplicationDetails: Boolean,
    val pronounState: TextFieldValidationState?,
    val raceField: CustomClickableFormTextFieldState,
    val educationField: CustomClickableFormTextFieldState,
    val employmentStatusField: CustomClickableFormTextFieldState,
    val currentJobAnswer: CustomQuestionAnswerState,
    val showCurrentJob: Boolean,
    val workInjuryState: TextFieldValidationState?,
    val workersCompensationState: TextFieldValidationState?,
    val showWorkersCompensation: Boolean,
    val heightField: CustomClickableFormTextFieldState,
    val onMeasurementSheetSelect: (BottomSheetIds, Boolean) -> Unit,
    val weightField: CustomClickableFormTextFieldState,
    val onAnswer: (DemographicsQuestionsIds, Answer) -> Unit,
    val pregnancyText: String,
    val weeksPregnantEnabled: Boolean,
    val onWeeksPregnantChange: (String) -> Unit,
    val onRestrictionDetailsChange: (String) -> Unit,
    val onComplicationDetailsChange: (String) -> Unit,
    val onCurrentJobChange: (String) -> Unit,
    val workInjuryEnabled: Boolean,
    val workersCompensationEnabled: Boolean
    ) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must be a valid position in questions, or this lookup throws
        // IndexOutOfBoundsException.
        val item = questions[index]
        val type = item.first
        val enabled = item.second
        // A false flag returns before any AnimatedVisibility is composed, so the item drops out at
        // once without an exit animation, unlike the show flags below, which animate the change.
        if (!enabled) return

        when (type) {
            StepQuestionType.GENDER -> {
                // Keyed on the focus manager, the sheet callback and the three pregnancy,
                // exercise-restriction and complication state pairs, so genderSelector gets the
                // same GenderSheetAction instance across recompositions until one of those keys
                // changes. genderText and genderField are not keys because the action does not use
                // them.
                val onClick = remember(
                    sheetController,
                    onSheetSelect,
                    pregnancyStatusState,
                    pregnancyStatusAnswer,
                    exerciseRestrictionState,
                    exerciseRestrictionAnswer,
                    potentialComplicationState,
                    potentialComplicationAnswer
                ) {
                    // First is pregnancy status, Second exercise restriction and Third potential
                    // complication, so clicking the gender selector clears the errors of all three
                    // of these questions.
                    GenderSheetAction(
                        sheetController = sheetController,
                        onSheetSelect = onSheetSelect,
                        onDismissFirst = pregnancyStatusState,
                        stateFirst = pregnancyStatusAnswer,
                        onDismissSecond = exerciseRestrictionState,
                        stateSecond = exerciseRestrictionAnswer,
                        onDismissThird = potentialComplicationState,
                        stateThird = potentialComplicationAnswer
                    )
                }
                genderSelector(genderText, genderField, onClick)
            }

            StepQuestionType.VAGINAL_ANATOMY -> {
                // Both a non-null state and the show flag are needed. A null state keeps the
                // question hidden even when showZalmeZa is true.
                AnimatedVisibility(
                    visible = zalmeZaState != null && showZalmeZa,
                    content = ZalmeZaContent(zalmeZaState, onAnswer)
                )
            }

            // Visible only with a non-null pregnancyStatusState and showPregnancyStatus set; the
            // content also receives the exercise-restriction and complication states and answers.
            StepQuestionType.PREGNANCY_STATUS -> {
                AnimatedVisibility(
                    visible = pregnancyStatusState != null && showPregnancyStatus,
                    content = PregnancyQuestionContent(
                        pregnancyText,
                        pregnancyStatusState,
                        onAnswer,
                        pregnancyStatusAnswer,
                        exerciseRestrictionState,
                        exerciseRestrictionAnswer,
                        potentialComplicationState,
                        potentialComplicationAnswer
                    )
                )
            }

            // Only showWeeksPregnant controls visibility here, with no null check, and
            // weeksPregnantEnabled is passed separately, so the field can be visible yet disabled.
            StepQuestionType.WEEKS_PREGNANT -> {
                AnimatedVisibility(
                    visible = showWeeksPregnant,
                    content = WeeksPregnantContent(
                        weeksPregnantEnabled,
                        sheetController,
                        pregnancyStatusAnswer,
                        onWeeksPregnantChange,
                        exerciseRestrictionState,
                        exerciseRestrictionAnswer,
                        potentialComplicationState,
                        potentialComplicationAnswer
                    )
                )
            }

            // showRestrictionDetails goes to this content as well as gating the
            // RESTRICTION_DETAILS item below, so both items read the same flag in one composition.
            StepQuestionType.EXERCISE_RESTRICTION -> {
                AnimatedVisibility(
                    visible = exerciseRestrictionState != null && showExerciseRestriction,
                    content = ExerciseRestrictionContent(
                        exerciseRestrictionState,
                        exerciseRestrictionAnswer,
                        onAnswer,
                        showRestrictionDetails
                    )
                )
            }

            // The details text shares exerciseRestrictionAnswer with the restriction question
            // above; its visibility depends only on the flag, not on exerciseRestrictionState.
            StepQuestionType.RESTRICTION_DETAILS -> {
                AnimatedVisibility(
                    visible = showRestrictionDetails,
                    content = RestrictionDetailsContent(
                        exerciseRestrictionAnswer,
                        onRestrictionDetailsChange,
                        sheetController
                    )
                )
            }

            // Same pattern as the exercise restriction: a non-null state plus the flag for
            // visibility, with showComplicationDetails also passed to the content.
            StepQuestionType.POTENTIAL_COMPLICATION -> {
                AnimatedVisibility(
                    visible = potentialComplicationState != null && showPotentialComplication,
                    content = PotentialComplicationContent(
                        potentialComplicationState,
                        potentialComplicationAnswer,
                        onAnswer,
                        showComplicationDetails
                    )
                )
            }

            // Shares potentialComplicationAnswer with the complication question and, like
            // RESTRICTION_DETAILS, is gated by its flag alone.
            StepQuestionType.COMPLICATION_DETAILS -> {
                AnimatedVisibility(
                    visible = showComplicationDetails,
                    content = ComplicationDetailsContent(
                        potentialComplicationAnswer,
                        onComplicationDetailsChange,
                        sheetController
                    )
                )
            }

            // No animation for this question: a null pronounState composes nothing, so the
            // question appears or disappears at once.
            StepQuestionType.PRONOUN -> {
                val pronoun = pronounState
                if (pronoun != null) {
                    pronounQuestion(pronoun, onAnswer)
                }
            }

            // Race and education both hand the shared onSheetSelect and the focus manager to their
            // selectors.
            StepQuestionType.RACE -> {
                raceSelector(sheetController, raceField, onSheetSelect)
            }

            StepQuestionType.EDUCATION -> {
                educationLevelSelector(sheetController, educationField, onSheetSelect)
            }

            StepQuestionType.EMPLOYMENT_STATUS -> {
                // Remembered on the three values the action uses. EmploymentSheetAction receives
                // currentJobAnswer, so clicking the employment selector clears the error of the
                // answer that the CURRENT_JOB item below also edits.
                val onClick = remember(sheetController, onSheetSelect, currentJobAnswer) {
                    EmploymentSheetAction(
                        sheetController = sheetController,
                        onSheetSelect = onSheetSelect,
                        employmentState = currentJobAnswer
                    )
                }
                employmentStatusSelector(employmentStatusField, onClick)
            }

            // Visible by showCurrentJob alone; the job text's state and edits flow through
            // currentJobAnswer and onCurrentJobChange inside AnimatedStepContent.
            StepQuestionType.CURRENT_JOB -> {
                AnimatedVisibility(
                    visible = showCurrentJob,
                    content = AnimatedStepContent(currentJobAnswer, onCurrentJobChange, sheetController)
                )
            }

            StepQuestionType.WORK_INJURY -> {
                val injuryState = workInjuryState
                // A null workInjuryState composes nothing, with no animation.
                if (injuryState != null) {
                    // Keyed on the injury state, the compensation state whose error the handler
                    // clears, and onAnswer, so a new handler is built only when one of them
                    // changes.
                    val injuryHandler = remember(injuryState, workersCompensationState, onAnswer) {
                        WorkInjuryHandler(
                            injuryState = injuryState,
                            compensationState = workersCompensationState,
                            onQuestionSelected = onAnswer
                        )
                    }
                    // workInjuryEnabled is passed apart from the null check, so a present question
                    // can still be disabled.
                    workRelatedInjuryQuestion(workInjuryEnabled, injuryState, injuryHandler)
                }
            }

            // workersCompensationEnabled goes to the content separately, so a visible compensation
            // question can still be disabled; the injury handler above clears this question's
            // error on each injury answer.
            StepQuestionType.WORKERS_COMPENSATION -> {
                AnimatedVisibility(
                    visible = workersCompensationState != null && showWorkersCompensation,
                    content = WorkersCompensationContent(
                        workersCompensationEnabled,
                        workersCompensationState,
                        onAnswer
                    )
                )
            }

            // Height and weight report through onMeasurementSheetSelect rather than the
            // onSheetSelect used by race, education, gender and employment.
            StepQuestionType.HEIGHT -> {
                heightSelector(sheetController, heightField, onMeasurementSheetSelect)
            }

            StepQuestionType.WEIGHT -> {
                weightSelector(sheetController, weightField, onMeasurementSheetSelect)
            }
        }
    }
}
