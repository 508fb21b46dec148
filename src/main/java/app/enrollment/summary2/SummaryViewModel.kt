package app.enrollment.summary2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import enrollment.summary.GetEnrollmentSummaryUseCase
import kotlinx.coroutines.launch

/**
 * View model of the enrollment summary step (enrollment_finished): loads the summary of the
 * enrollment on creation (EnrollmentSummaryLoader).
 */
class SummaryViewModel(
    val navigator: GetEnrollmentSummaryUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseStepViewModel<SummaryUiState>() {

    /** The summary's route; its type is the flow type of the summary call. */
    val args = savedStateHandle.toRoute<EnrollmentEvent.EnrollmentEventStart>()

    override var composeRoute: EnrollmentEvent = args

    override val uiState: SummaryUiState get() = SummaryUiState()

    init {
        handleStep(args)
        viewModelScope.launch { EnrollmentSummaryLoader(this@SummaryViewModel)(this) }
    }

    override fun applyRoute(destination: EnrollmentEvent) {
        composeRoute = destination
    }
}
