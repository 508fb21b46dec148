/*
 * Carries the values the demographics form is built from: question titles, bottom sheet states for
 * list-picked fields, selector wheel states for height and weight, optional QuestionAnswer values
 * with their follow-up text, consent checkbox items and an optional list of custom field
 * questions.
 */
package demographics

import app.selectorwheel.SelectorWheelBottomSheetState
import app.triage.model.QuestionAnswer
import app.ui.composables.CheckBoxItem
import com.talratix.guarda.enrollment.ui.step.demographics.StepQuestionType
import enrollment.demographics2.EnrollmentDemographicsProperties

/**
 * As a data class, equality and copy cover every field; each nullable field, including the
 * answers, consent items and customFieldsQuestions, may be absent.
 */
data class DemographicsInfoUi(
    val genderQuestionTitle: String,
    val genderBottomSheetState: BottomSheetState,
    val zalmeZaQuestion: QuestionAnswer?,
    val pregnancyQuestionTitleRes: Int,
    val pregnancyQuestion: QuestionAnswer?,
    val weeksPregnant: Int?,
    val restrictionsQuestion: QuestionAnswer?,
    val restrictionsDetails: String?,
    val complicationsQuestion: QuestionAnswer?,
    val complicationsDetails: String?,
    val pronounQuestion: QuestionAnswer?,
    val raceBottomSheetState: BottomSheetState,
    val educationLevelBottomSheetState: BottomSheetState,
    val employmentStatusBottomSheetState: BottomSheetState,
    val currentJob: String?,
    val workRelatedInjuryQuestion: QuestionAnswer?,
    val workCompensationQuestion: QuestionAnswer?,
    val heightBottomSheetState: SelectorWheelBottomSheetState,
    val weightBottomSheetState: SelectorWheelBottomSheetState,
    val wheelConsentCheckBoxItem: CheckBoxItem?,
    val irbConsentCheckBoxItem: CheckBoxItem?,
    val properties: EnrollmentDemographicsProperties?,
    val customFieldsQuestions: List<Pair<StepQuestionType, Boolean>>?
)
