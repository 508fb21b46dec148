/*
 * Builds the next UI state from the current one for two different screens, chosen by kind: kind 0
 * folds a loaded workout, its session and a trainer image URL into a WorkoutPreparationUiState,
 * and every other kind rebuilds a DemographicsUiState from enrollment info and the demographics
 * view model. The three constructor slots hold untyped arguments that invoke casts back to the
 * types its branch expects, so the caller must pair each kind with matching values and pass the
 * matching state as the invoke argument. The demographics branch first derives the step
 * configuration, then the visibility flags for follow-up questions from the saved answers, and
 * copies both into the state.
 */
package app.workout.preparation

import demographics.DemographicsUiState
import demographics.DemographicsViewModel
import app.demographics.loadStepUiConfig
import app.ext.orFalse
import app.ext.orTrue
import app.model3.Activity2
import app.model3.EquipmentCatalog
import app.workout4.WorkoutSession
import com.talratix.guarda.enrollment.ui.step.demographics.StepQuestionType
import enrollment.demographics2.EnrollmentDemographicsInfo

/**
 * The meaning of first, second and third depends entirely on kind; a mismatched argument is not
 * caught at construction but fails with a ClassCastException at the first cast in invoke.
 */
internal class PreparationStateLambda(
    @JvmField
    val first: Any,
    @JvmField
    val second: Any,
    @JvmField
    val third: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * Both branches return the result of copy on p1 with some fields replaced, rather than
     * changing p1 itself.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = first as Activity2
                @Suppress("UNCHECKED_CAST")
                val pair = second as Pair<Activity2, WorkoutSession?>
                // third is nullable in this branch, so a null URL simply leaves trainerImageUri
                // null in the returned state.
                val url = third as String?
                val it = p1 as WorkoutPreparationUiState
                // Only the Whiteboard subtype sets isWbActivity; any other Activity2 gives false.
                val isWbActivity = item is Activity2.Whiteboard
                val equipment =
                    item.getEquipment()
                // Setup string key for each piece of equipment, empty when unknown
                val equipmentResMap = equipment.map {
                    // Matching is by name against four catalog entries, and the output keeps the
                    // input's size and order, e.g. [chair, an unlisted item] becomes
                    // ["move_equipment_setup_chair", ""].
                    when (it.name) {
                        EquipmentCatalog.chair.name -> "move_equipment_setup_chair"
                        EquipmentCatalog.resistanceBands.name -> "move_equipment_setup_resistance_bands"
                        EquipmentCatalog.weights.name -> "move_equipment_setup_weights"
                        EquipmentCatalog.yogaMat.name -> "move_equipment_setup_yoga_mat"
                        else -> ""
                    }
                }
                // Only the session half of the pair is used here; the activity comes from first,
                // not from pair.first.
                return it.copy(
                    activity = item,
                    isWbActivity = isWbActivity,
                    workoutEquipment = equipmentResMap,
                    trainerImageUri = url,
                    workoutSession = pair.second
                )
            }
            else -> {
                // Any kind other than 0 lands here, so first must be the demographics info, second
                // the view model and third a second demographics info, which must be non-null
                // because its cast has no question mark.
                val demographicsData2 =
                    first as EnrollmentDemographicsInfo
                val demographicsViewModel =
                    second as DemographicsViewModel
                val config =
                    third as EnrollmentDemographicsInfo
                val state = p1 as DemographicsUiState

                // The step key from the navigation arguments decides between the custom-fields
                // layout and the generic call in the else branch.
                val currentStepKey = demographicsViewModel.navArgs.currentStepKey

                val workerStatusConfig =
                    demographicsData2.workersCompensationConfig
                val workInjuryConfig =
                    demographicsData2.workInjuryConfig
                val pronounConfig =
                    demographicsData2.pronounConfig
                val pregnancyConfig =
                    demographicsData2.pregnancyStatusConfig

                val demographicsDataModel =
                    demographicsData2.demographicsData

                // Both paths call loadStepUiConfig with the same step key; they differ only in how
                // the required flags are formed, whether custom fields are forced on, and whether
                // a question list is supplied.
                val stepUi = when {
                    currentStepKey == "demographics_with_custom_fields" -> {

                        // A question is only required when it is also enabled
                        val questions = demographicsDataModel?.questions
                        // A question counts as required only when its enabled switch and its
                        // config's isRequired both come out true after orFalse, e.g. pregnancy
                        // status enabled but isRequired false gives false.
                        val isPregnancyStatusRequired =
                            questions?.pregnancyStatusEnabled.orFalse() && pregnancyConfig?.isRequired.orFalse()

                        val isWorkInjuryRequired =
                            questions?.workInjuryEnabled.orFalse() && workInjuryConfig?.isRequired.orFalse()

                        val isWorkersCompensationRequired =
                            questions?.workersCompensationEnabled.orFalse() && workerStatusConfig?.isRequired.orFalse()

                        // The custom-field flags depend only on their enabled switches; there is
                        // no isRequired counterpart for them.
                        val firstCustomFieldEnabled =
                            questions?.firstCustomFieldEnabled.orFalse()

                        val secondCustomFieldEnabled =
                            questions?.secondCustomFieldEnabled.orFalse()

                        val isPronounRequired =
                            questions?.pronounEnabled.orFalse() && pronounConfig?.isRequired.orFalse()

                        // Seventeen question types are paired with their enabled switches in a
                        // fixed order, with VAGINAL_ANATOMY paired to zalmeZaEnabled; when
                        // questions is null the list is null too.
                        val questionList = if (questions != null) {
                            listOf(
                                Pair(StepQuestionType.GENDER,
                                    questions.genderEnabled),
                                Pair(StepQuestionType.VAGINAL_ANATOMY,
                                    questions.zalmeZaEnabled),
                                Pair(StepQuestionType.PREGNANCY_STATUS,
                                    questions.pregnancyStatusEnabled),
                                Pair(StepQuestionType.WEEKS_PREGNANT, questions.weeksPregnantEnabled),
                                Pair(StepQuestionType.EXERCISE_RESTRICTION,
                                    questions.exerciseRestrictionEnabled),
                                Pair(StepQuestionType.RESTRICTION_DETAILS,
                                    questions.restrictionDetailsEnabled),
                                Pair(StepQuestionType.POTENTIAL_COMPLICATION,
                                    questions.potentialComplicationEnabled),
                                Pair(StepQuestionType.COMPLICATION_DETAILS,
                                    questions.complicationDetailsEnabled),
                                Pair(StepQuestionType.PRONOUN, questions.pronounEnabled),
                                Pair(StepQuestionType.RACE, questions.raceEnabled),
                                Pair(StepQuestionType.EDUCATION, questions.educationEnabled),
                                Pair(StepQuestionType.EMPLOYMENT_STATUS,
                                    questions.employmentStatusEnabled),
                                Pair(StepQuestionType.CURRENT_JOB, questions.currentJobEnabled),
                                Pair(StepQuestionType.WORK_INJURY, questions.workInjuryEnabled),
                                Pair(StepQuestionType.WORKERS_COMPENSATION,
                                    questions.workersCompensationEnabled),
                                Pair(StepQuestionType.HEIGHT, questions.heightEnabled),
                                Pair(StepQuestionType.WEIGHT, questions.weightEnabled),
                            )
                        } else {
                            null
                        }

                        demographicsData2.loadStepUiConfig(
                            stepKey = currentStepKey,
                            isPregnancyStatusRequired = isPregnancyStatusRequired,
                            isPronounRequired = isPronounRequired,
                            isWorkInjuryRequired = isWorkInjuryRequired,
                            isWorkersCompensationRequired = isWorkersCompensationRequired,
                            firstCustomFieldEnabled = firstCustomFieldEnabled,
                            secondCustomFieldEnabled = secondCustomFieldEnabled,
                            questions = questionList
                        )
                    }

                    else -> {
                        // For any other step key the required flags come from the configs alone,
                        // both custom fields are forced on, and no question list is passed.
                        demographicsData2.loadStepUiConfig(
                            stepKey = currentStepKey,
                            isPregnancyStatusRequired = pregnancyConfig?.isRequired.orFalse(),
                            isPronounRequired = pronounConfig?.isRequired.orFalse(),
                            isWorkInjuryRequired = workInjuryConfig?.isRequired.orFalse(),
                            isWorkersCompensationRequired = workerStatusConfig?.isRequired.orFalse(),
                            firstCustomFieldEnabled = true,
                            secondCustomFieldEnabled = true,
                            questions = null
                        )
                    }
                }

                // Saved answers are read from third, not first, so the step layout and the
                // prefilled answers may come from different info objects.
                val savedConfig =
                    config.answers

                // The view model decides follow-up visibility from the saved gender, and for
                // exercise restriction and potential complication also from the saved pregnancy
                // status.
                val showZalmeZa =
                    demographicsViewModel.shouldShowZalmeZa(savedConfig?.gender)

                val showPregnancyStatus =
                    demographicsViewModel.shouldShowPregnancyStatus(savedConfig?.gender)

                val showExerciseRestriction =
                    demographicsViewModel.shouldShowExerciseRestriction(savedConfig?.gender, savedConfig?.pregnancyStatus)

                val isExerciseRestrictionEnabled =
                    demographicsViewModel.questionsConfig?.exerciseRestrictionEnabled.orTrue()

                // Restriction details show only when all four hold: the details switch and the
                // restriction switch (each through orTrue), the view model allowing the
                // restriction question for the saved answers, and a saved hasExerciseRestriction
                // of true; a saved false hides them regardless.
                val showRestrictionDetails =
                    demographicsViewModel.questionsConfig?.restrictionDetailsEnabled.orTrue() &&
                        isExerciseRestrictionEnabled &&
                        demographicsViewModel.shouldShowExerciseRestriction(savedConfig?.gender, savedConfig?.pregnancyStatus) &&
                        savedConfig?.hasExerciseRestriction.orFalse()

                val showPotentialComplication =
                    demographicsViewModel.shouldShowPotentialComplication(savedConfig?.gender, savedConfig?.pregnancyStatus)

                val isPotentialComplicationEnabled =
                    demographicsViewModel.questionsConfig?.potentialComplicationEnabled.orTrue()

                // Same four-part rule as restriction details, applied to the complication
                // switches, shouldShowPotentialComplication and the saved
                // hasPotentialComplication.
                val showComplicationDetails =
                    demographicsViewModel.questionsConfig?.complicationDetailsEnabled.orTrue() &&
                        isPotentialComplicationEnabled &&
                        demographicsViewModel.shouldShowPotentialComplication(savedConfig?.gender, savedConfig?.pregnancyStatus) &&
                        savedConfig?.hasPotentialComplication.orFalse()

                // Loading and saving flags are both cleared, and the value, checked and selection
                // fields are rebuilt by the view model from the saved answers; isContinueEnabled
                // comes from the view model's own state.
                return state.copy(
                    isLoading = false,
                    isSaving = false,
                    stepUi = stepUi,
                    showZalmeZa = showZalmeZa,
                    valueUi = demographicsViewModel.toValueUi(savedConfig?.value),
                    checkedUi = demographicsViewModel.toCheckedUi(savedConfig?.isChecked.orFalse()),
                    isContinueEnabled = demographicsViewModel.isContinueEnabled(),
                    showPregnancyStatus = showPregnancyStatus,
                    showExerciseRestriction = showExerciseRestriction,
                    showRestrictionDetails = showRestrictionDetails,
                    showPotentialComplication = showPotentialComplication,
                    showComplicationDetails = showComplicationDetails,
                    selectionUi = demographicsViewModel.toSelectionUi(savedConfig?.selection),
                )
            }
        }
    }
}
