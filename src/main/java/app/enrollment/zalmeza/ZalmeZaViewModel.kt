/*
 * Drives one enrollment step that loads a single question with its options, keeps the member's
 * picked answer and submits it. On creation it reads the step route from the saved state, shows
 * loading and runs requestStep, which turns the repository's progress result into question state,
 * a navigation or an error flag. submitStep sends the selected answer key with the version that
 * handleProgressSuccess stored. It then maps each result to UI state, a navigation, a link dialog
 * or a session hand-off. A useful submit therefore needs a successful load first.
 */
package app.enrollment.zalmeza

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.enrollment.wearable.toConditionInfo
import app.enrollment5.EnrollmentViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import app.triage.model.Answer
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2 as Result
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollment.model.CancelledResult
import enrollment.model.EnrollmentReSubmit as NextStepNavigation
import enrollment.model.EnrollmentValidateEligibility
import enrollment.model.ErrorNoInternetResult
import enrollment.model.NoZalmeZaResult
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.launch
import enrollment2.EnrollmentZalmeZaInfo
import sessionsetup.toNavigationOrNull
import zalmeza.usecases.ZalmeZaRepository

internal class ZalmeZaViewModel(
    private val enrollmentRepository: ZalmeZaRepository,
    private val submitter: ZalmeZaRepository,
    private val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStepViewModel<ZalmeZaUiState>() {
    /**
     * Starts as the ZalmeZaStep route from the saved state; applyRoute replaces it and
     * composeRoute returns it.
     */
    var currentStep: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.ZalmeZaStep>()

    override val composeRoute: EnrollmentEvent get() = currentStep

    override fun applyRoute(destination: EnrollmentEvent) {
        currentStep = destination
    }

    /**
     * Builds a new default state on every read; the live state is held in state.
     */
    override val uiState get() = ZalmeZaUiState()

    init {
        handleStep(currentStep)
        // Set before the launch so the loader shows at once; requestStep sets it again.
        state.value = state.value.copy(isLoading = true)
        viewModelScope.launch { requestStep() }
    }

    override fun onPreviousStep() =
        navigateTo(NavDirection.FinishActivity)

    override suspend fun requestStep() {
        state.value = state.value.copy(isLoading = true)
        val nextStepState = enrollmentRepository.checkEnrollmentProgress(currentStep.type.orEmpty())
        // A result that matches no branch falls to else, which leaves isLoading true.
        when (nextStepState) {
            is Result.Success -> {
                handleProgressSuccess(nextStepState.data)
            }

            is NextStepNavigation -> {
                // A missing or unmappable required step gives null, which is still passed to
                // navigateToDestination.
                val nextStep = nextStepState.requiredStep?.toNavigationOrNull()
                navigateToDestination(nextStep)
            }

            is NoZalmeZaResult -> {
                state.value = state.value.copy(isLoading = false, hasNoZalmeZaError = true)
            }

            is ErrorNoInternetResult -> {
                // Leaves without clearing isLoading.
                navigateTo(backButtonConfig)
            }

            is ApiResultFallback -> {
                state.value = state.value.copy(isLoading = false, hasError = true)
            }

            else -> Unit
        }
    }

    override suspend fun submitStep() {
        state.value = state.value.copy(
            isSubmitting = true,
            isToShowToast = false,
        )
        // Sends the version from the last successful load, and an empty key when no answer is
        // selected.
        val zalmeZaStep = submitter.submitZalmeZa(
            version = currentStepIndex,
            enrollmentId = currentStep.type,
            zalmeZa = state.value.zalmeZaInfoUi?.questionAnswer?.selectedAnswer?.key.orEmpty(),
        )
        when (zalmeZaStep) {
            is Result.Success -> {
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
                navigateToDestination(zalmeZaStep.data.nextStep)
            }

            is NextStepNavigation -> {
                val nextStep = zalmeZaStep.requiredStep?.toNavigationOrNull()
                updateUiState(
                    toast = null,
                    isContinueEnabled = false,
                    isEnrolled = false,
                )
                navigateToDestination(nextStep)
            }

            is ErrorNoInternetResult -> {
                navigateTo(backButtonConfig)
            }

            is EnrollmentValidateEligibility -> {
                val url = zalmeZaStep.redirectUrl
                // Submitting is cleared first so the screen is idle while the link dialog is open.
                state.value = state.value.copy(isSubmitting = false)
                showLinkDialog(url)
            }

            is NetworkUnavailableResult -> {
                // The session is cleared and the screen left, so only submitting ends; no toast.
                state.value = state.value.copy(isSubmitting = false)
                onAppSharedPreferencesReady(appSharedPreferences)
            }

            is CancelledResult -> {
                updateUiState(
                    toast = null,
                    isContinueEnabled = true,
                    isEnrolled = false,
                )
                // A cancelled submit lets back finish the screen, while the fallback branch below
                // sets it false.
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

            else -> Unit
        }
    }

    fun onRetryButtonClick() {
        // The error flag is cleared before the reload starts.
        state.value = state.value.copy(hasError = false)
        viewModelScope.launch { getEnrollmentVaginalCondition() }
    }

    /** Keeps the picked anatomy as the question's answer. */
    fun onZalmeZaItemSelected(answer: Answer) {
        // Selection is ignored until a question has been loaded.
        val question = state.value.zalmeZaInfoUi?.questionAnswer ?: return
        state.value = state.value.copy(zalmeZaInfoUi = ZalmeZaInfoUi(question.withSelectedAnswer(answer)))
    }

    /** A member with no vaginal anatomy leaves the enrollment. */
    fun onBackToHubButtonClick() = onPreviousStep()

    fun submitEnrollmentZalmeZa() {
        viewModelScope.launch { submitStep() }
    }

    /**
     * Every call clears isSubmitting, and isToShowToast simply follows isEnrolled.
     */
    private fun updateUiState(toast: EnrollmentToast?, isContinueEnabled: Boolean, isEnrolled: Boolean) {
        state.value = state.value.copy(
            isSubmitting = false,
            isToShowToast = isEnrolled,
            activeToast = toast,
        )
    }

    private fun handleProgressSuccess(progressDetail: EnrollmentZalmeZaInfo) {
        val options = progressDetail.zalmeZaOptions
        // The question is null when the options are missing; an option saved earlier is passed in
        // so it shows as selected.
        val question = options?.options?.toConditionInfo(options.title, options.isRequired, progressDetail.data?.selectedZalmeZaOption)
        state.value = state.value.copy(isLoading = false, zalmeZaInfoUi = ZalmeZaInfoUi(question))
        onProgressUpdate(progressDetail.progress)
        // Kept for the next submitStep call.
        currentStepIndex = progressDetail.version
        // Writes a value shared through EnrollmentViewModel, derived from the step reported as
        // previous.
        EnrollmentViewModel.currentDestination = EnrollmentEvent.fromStep(progressDetail.previousStep)
    }
}
