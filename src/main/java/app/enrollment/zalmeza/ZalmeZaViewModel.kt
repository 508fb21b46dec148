package app.enrollment.zalmeza

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.preferences2.MemberPreferences
import app.repository.EnrollmentRepository
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2 as Result
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollment.mapper.toComposeRoute
import enrollment.model.EnrollmentCompleted
import enrollment.model.EnrollmentValidateEligibility
import enrollment.model.ErrorNoInternetResult
import enrollment.model.NextStepNavigation
import enrollment.navigation.currentDestination
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.launch
import navigation.NavigationEvent
import enrollment2.EnrollmentZalmeZaInfo
import zalmeza.usecases.ZalmeZaRepository

internal class ZalmeZaViewModel(
    private val enrollmentRepository: EnrollmentRepository,
    private val submitter: ZalmeZaRepository,
    private val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStepViewModel<ZalmeZaUiState>() {
    /**
     * The step route is read from the navigation arguments held in the saved state.
     */
    override var currentStep: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.ZalmeZaStep>()

    override val uiState get() = ZalmeZaUiState()

    init {
        handleStep(currentStep)
        // Loading is set before the coroutine starts, so the first state collected already shows
        // it.
        stateFlow.value = stateFlow.value.copy(isLoading = true)
        viewModelScope.launch { requestStep() }
    }

    override fun onPreviousStep() =
        navigateTo(NavigationEvent.NavigateToFinishActivity)

    override suspend fun requestStep() {
        stateFlow.value = stateFlow.value.copy(isLoading = true)
        // The repository decides whether this step is still the one to show. Any other result
        // leaves the screen or shows an error.
        val nextStepState = enrollmentRepository.checkEnrollmentProgress(currentStep.route)
        when (nextStepState) {
            is Result.Success -> {
                handleProgressSuccess(nextStepState.data)
            }

            is NextStepNavigation -> {
                // requiredStep may be null, and then null is passed to navigateToStep.
                val nextStep = nextStepState.requiredStep?.toComposeRoute()
                navigateToStep(nextStep)
            }

            is ErrorNoInternetResult -> {
                navigateTo(noInternetEvent)
            }

            is ApiResultFallback -> {
                stateFlow.value = stateFlow.value.copy(isLoading = false, hasError = true)
            }
        }
    }

    /**
     * The enrolled flag is cleared up front so an earlier value is not shown while the request
     * runs.
     */
    override suspend fun submitStep() {
        stateFlow.value = stateFlow.value.copy(
            isSubmitting = true,
            isEnrolled = false,
        )
        val zalmeZaStep = submitter.submitZalmeZa(
            version = currentStepIndex,
            stepId = currentStep.route,
            preferredPronoun = uiState.value.zalmeZaInfoUi?.questionAnswer?.selectedAnswer?.key.orEmpty(),
        )
        when (zalmeZaStep) {
            is Result.Success -> {
                // readyToOnboard drives both the enrolled toast and the isEnrolled flag.
                val isEnrolled = zalmeZaStep.data.readyToOnboard
                updateUiState(
                    toast = if (isEnrolled) {
                        EnrollmentToast.YOU_ARE_ENROLLED
                    } else {
                        null
                    },
                    isContinueEnabled = false,
                    isEnrolled = isEnrolled,
                )
                navigateToStep(zalmeZaStep.data.nextStep)
            }

            is NextStepNavigation -> {
                val nextStep = zalmeZaStep.requiredStep?.toComposeRoute()
                updateUiState(
                    toast = null,
                    isContinueEnabled = false,
                    isEnrolled = false,
                )
                navigateToStep(nextStep)
            }

            is ErrorNoInternetResult -> {
                navigateTo(noInternetEvent)
            }

            is EnrollmentValidateEligibility -> {
                val url = zalmeZaStep.redirectUrl
                // This branch skips updateUiState, so submitting has to be cleared here before the
                // dialog opens.
                stateFlow.value = stateFlow.value.copy(isSubmitting = false)
                showLinkDialog(url)
            }

            is NetworkUnavailableResult -> {
                onAppSharedPreferencesReady(appSharedPreferences)
            }

            is EnrollmentCompleted -> {
                updateUiState(
                    toast = null,
                    isContinueEnabled = true,
                    isEnrolled = false,
                )
                // Once enrollment is complete, back finishes the flow instead of returning to a
                // step.
                shouldFinishOnBack = true
            }

            is ApiResultFallback -> {
                updateUiState(
                    toast = EnrollmentToast.GENERIC_ERROR,
                    isContinueEnabled = false,
                    isEnrolled = true,
                )
                shouldFinishOnBack = false
            }
        }
    }

    fun submitEnrollmentZalmeZa() {
        // Runs in viewModelScope, so the submission is cancelled when the view model is cleared.
        viewModelScope.launch { submitStep() }
    }

    /**
     * Every caller ends the submitting state and sets the toast, continue and enrolled flags
     * together.
     */
    private fun updateUiState(toast: EnrollmentToast?, isContinueEnabled: Boolean, isEnrolled: Boolean) {
        stateFlow.value = stateFlow.value.copy(
            isSubmitting = false,
            isEnrolled = isEnrolled,
            activeToast = toast,
            isContinueEnabled = isContinueEnabled,
        )
    }

    private fun handleProgressSuccess(progressDetail: EnrollmentZalmeZaInfo) {
        onProgressChanged { progressDetail }
        onProgressUpdate(progressDetail.progress)
        // The version received here is sent back as version when the step is submitted.
        currentStepIndex = progressDetail.version
        currentDestination = EnrollmentEvent.fromStep(progressDetail.previousStep)
    }
}
