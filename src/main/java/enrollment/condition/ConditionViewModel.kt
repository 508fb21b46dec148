package enrollment.condition

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.lanlelix.usecase.GetMinoLiaUseCase
import app.lanlelix.usecase.SubmitMinoLiaPagesUseCase
import app.enrollment5.EnrollmentViewModel
import app.enrollment.mapper.toEnrollmentStep
import enrollment.model.EnrollmentReSubmit
import enrollment.model.EnrollmentValidateEligibility
import enrollment.model.ErrorNoInternetResult
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2 as Result
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import kotlinx.coroutines.launch

// ViewModel for the enrollment condition step
class ConditionViewModel(
    private val repository: GetMinoLiaUseCase,
    private val submitUseCase: SubmitMinoLiaPagesUseCase,
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStepViewModel<ConditionUiState>() {
    /**
     * The route, and with it the step name, comes from the navigation arguments in saved state.
     */
    override var composeRoute: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.Condition>()

    init {
        // Preferences are prepared before the first fetch starts.
        onAppSharedPreferencesReady(composeRoute)
        getEnrollmentCondition()
    }

    private fun getEnrollmentCondition() {
        viewModelScope.launch {
            requestStep()
        }
    }

    override suspend fun requestStep() {
        // isLoading is cleared only on success or fallback. The resubmit and no-internet branches
        // navigate away and leave it set.
        updateState { copy(isLoading = true) }
        val result =
            repository.getMinoLia(
                composeRoute.stepName,
            )
        if (result is Result.Success) {
            val page = result.data
            updateState { copy(isLoading = false, conditionsInfoUi = CalibrationData(page.question)) }
            updateHeader(page.header)
            // Page progress is stored here and sent back as the page number on submit.
            currentStepIndex = page.progress
            // This is shared across step view models, so the last step to load sets it.
            EnrollmentViewModel.previousRoute = EnrollmentEvent.fromStep(page.previousStep)
        }
        if (result is EnrollmentReSubmit) {
            val redirectUrl = result.redirectUrl
            navigateTo(redirectUrl?.toEnrollmentStep())
        }
        if (result is ErrorNoInternetResult) {
            navigateToKey(noInternetKey)
        }
        if (result is ApiResultFallback) {
            updateState { copy(isLoading = false, hasError = true) }
        }
    }

    override suspend fun submitStep() {
        // Clearing the toast flag first means a later toast is seen by the screen as a new change.
        updateState { copy(isSubmitting = true, isToShowToast = false) }
        val page = currentStepIndex
        val step = composeRoute.stepName
        val form = uiState.value.conditionsInfoUi
        val selected = form?.question?.selectedAnswer
        val data =
            selected?.value ?: ""
        val result =
            submitUseCase.submitPage(
                page = page,
                step = step,
                data = data,
            )
        if (result is Result.Success) {
            val submission = result.data
            val readyToOnboard = submission.readyToOnboard
            val toast =
                if (readyToOnboard) EnrollmentToast.YOU_ARE_ENROLLED else null
            updateState {
                copy(isSubmitting = false, isToShowToast = readyToOnboard, activeToast = toast)
            }
            navigateTo(submission.nextStep)
        }
        if (result is EnrollmentReSubmit) {
            val redirectUrl = result.redirectUrl
            val nextStep = redirectUrl?.toEnrollmentStep()
            updateState { copy(isSubmitting = false, isToShowToast = false, activeToast = null) }
            navigateTo(nextStep)
        }
        if (result is ErrorNoInternetResult) {
            navigateToKey(noInternetKey)
        }
        if (result is EnrollmentValidateEligibility) {
            val url = result.redirectUrl
            // isSubmitting is cleared before the redirect opens, so the screen can be used again
            // on return.
            updateState { copy(isSubmitting = false) }
            openRedirectUrl(url)
        }
        if (result is NetworkUnavailableResult) {
            showLinkDialog(appSharedPreferences)
        }
        if (result is ApiResultFallback) {
            updateState {
                copy(isSubmitting = false, isToShowToast = true, activeToast = EnrollmentToast.GENERIC_ERROR)
            }
        }
    }

    override val uiState: ConditionUiState get() = ConditionUiState()
}
