package app.enrollment.summary2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import account.usecase.UserAuthenticatedUseCase
import dagger.Lazy
import app.preferences2.MemberPreferences
import navigation.HomeNavDirectionProvider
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
    val userAuthenticatedUseCase: Lazy<UserAuthenticatedUseCase>,
    val appSharedPreferences: MemberPreferences,
    val dispatcher: HomeNavDirectionProvider,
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

    /** Loads the summary again after an error. */
    fun onRetry() {
        state.value = state.value.copy(isLoading = true, hasError = false)
        viewModelScope.launch { EnrollmentSummaryLoader(this@SummaryViewModel)(this) }
    }

    /** The enrollment is finished: the member's data is loaded again, then the member goes on to the home. */
    fun onFinish() {
        state.value = state.value.copy(isContinueLoading = true)
        viewModelScope.launch { MemberInfoLoader(this@SummaryViewModel)(this) }
    }
}
