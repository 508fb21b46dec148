package demographics

import com.talratix.guarda.enrollment.ui.step.demographics.StepQuestionType
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollment.demographics2.EnrollmentDemographicsInfo
import uistate.UiState

/**
 * The demographics step's state: the step as loaded (stepData) and its questions with the member's answers
 * (demographicsInfo); the isToShow... flags say which follow-up questions the answers open, and validations
 * whether each asked question is answered.
 */
data class DemographicsUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isUnavailable: Boolean = false,
    val isIneligible: Boolean = false,
    val isSubmitting: Boolean = false,
    val isToShowToast: Boolean = false,
    val toast: EnrollmentToast? = null,
    val isToShowRetry: Boolean = false,
    val isToShowErrorToast: Boolean = false,
    val isToShowDismissDialog: Boolean = false,
    val hasNoZalmeZaError: Boolean = false,
    val stepData: EnrollmentDemographicsInfo? = null,
    val demographicsInfo: DemographicsInfoUi? = null,
    val validations: List<Pair<StepQuestionType, Boolean>>? = null,
    val isToShowPregnancyQuestion: Boolean = false,
    val isToShowWeeksPregnantQuestion: Boolean = false,
    val isToShowRestrictionsQuestion: Boolean = false,
    val isToShowRestrictionsDetails: Boolean = false,
    val isToShowComplicationsQuestion: Boolean = false,
    val isToShowComplicationsDetails: Boolean = false,
    val isToShowCurrentJobQuestion: Boolean = false,
    val isJobLevelEnabled: Boolean = false,
) : UiState() {
    val isNextButtonLoading: Boolean get() = isSubmitting
}
