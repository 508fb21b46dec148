/*
 * Drives an enrollment step that asks one question: the use case loads it and GoSession submits
 * the chosen answer. On creation the route is read from saved state and passed to handleStep, then
 * a load is launched through GetEnrollmentGardeNexContinuation; onRetryButtonClick clears the
 * error and launches it again. onGardeNexItemSelected only changes the answer held in state, so
 * nothing is sent until submitGardeNex runs SubmitGardeNexAction, which calls submitStep. Both
 * requests use args.type and args.navigationKey. submitStep also sends currentStepIndex, which
 * requestStep sets from the loaded step's version, so a submit depends on a successful load for
 * its id.
 */
package gardenex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.enrollment.wearable.toConditionInfo
import app.enrollment5.EnrollmentViewModel
import app.enrollment6.EnrollmentNavigation
import app.triage.model.Answer
import app.preferences2.MemberPreferences
import app.result.Result2 as ApiResult
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollment.gardenex2.GetEnrollmentGardeNexUseCase
import enrollment.model.ErrorNoInternetResult
import enrollment.model.EnrollmentReSubmit
import enrollment.model.EnrollmentValidateEligibility
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import healthconnect.GoSession
import kotlinx.coroutines.launch
import sessionsetup.toNavigationOrNull

class GardeNexViewModel(
    private val repository: GetEnrollmentGardeNexUseCase,
    private val enrollmentRepository: GoSession,
    private val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStepViewModel<GardeNexUiState>() {

    override val uiState get() = GardeNexUiState()

    /**
     * Read from the saved-state route once (the route the step is registered under, GardeNexRoute or, for
     * call_preference_v2, SecondGardeNexRoute), then replaced whenever applyRoute supplies a new route.
     */
    private var args: EnrollmentEvent =
        savedStateHandle.toRoute<EnrollmentEvent.GardeNexRoute>().let { EnrollmentEvent.fromKey(it.navigationKey)?.apply { type = it.type } ?: it }

    override val composeRoute: EnrollmentEvent
        get() = args

    /**
     * This only swaps args and does not reload, so later requestStep and submitStep calls use the
     * new type and key.
     */
    override fun applyRoute(destination: EnrollmentEvent) {
        args = destination
    }

    init {
        handleStep(args)
        // The first load is started right after handleStep has received the route; the retry path
        // launches the same continuation.
        viewModelScope.launch(block = GetEnrollmentGardeNexContinuation(this))
    }

    /** Loads the step again after an error. */
    fun onRetryButtonClick() {
        // hasError is cleared before relaunching, so the error view goes away while the new load
        // runs.
        state.value = state.value.copy(hasError = false)
        viewModelScope.launch(block = GetEnrollmentGardeNexContinuation(this))
    }

    /** Keeps the picked call preference as the question's answer. */
    fun onGardeNexItemSelected(answer: Answer) {
        // Without loaded question info there is nothing to mark, so the selection is dropped.
        val info = state.value.callPreferencesInfoUi ?: return
        state.value = state.value.copy(
            callPreferencesInfoUi = info.copy(gardeNexQuestion = info.gardeNexQuestion.withSelectedAnswer(answer))
        )
    }

    /** Submits the picked call preference. */
    fun submitGardeNex() {
        viewModelScope.launch { SubmitGardeNexAction(this@GardeNexViewModel)() }
    }

    override suspend fun requestStep() {
        state.value = state.value.copy(isLoading = true)
        // A missing type is sent as an empty string.
        val result = repository(args.type.orEmpty(), args.navigationKey)
        // Each result kind is checked on its own, so a result matching several kinds runs every matching branch
        if (result is ApiResult.Success) {
            val nextStep = result.data
            // The question and its options as the step shows them, the kept preference picked.
            state.value = state.value.copy(
                isLoading = false,
                callPreferencesInfoUi = nextStep.callPreferences?.let {
                    // A null callPreferences leaves callPreferencesInfoUi null, which makes
                    // onGardeNexItemSelected do nothing and makes submitStep send an empty answer
                    // key.
                    GardeNexInfoUi(it.options.toConditionInfo(it.title, it.isRequired, nextStep.data?.gardeNex))
                },
            )
            onProgressUpdate(nextStep.progress)
            // The step's version is kept as currentStepIndex, and submitStep sends it as id.
            currentStepIndex = nextStep.version
            // The destination is written to EnrollmentViewModel itself, not to this instance, and
            // is taken from the step's previousStep.
            EnrollmentViewModel.currentDestination = EnrollmentEvent.fromStep(nextStep.previousStep)
        }

        if (result is EnrollmentReSubmit) {
            // A resubmit result sends the user to the step it requires, or passes null when it
            // names none.
            navigateToDestination(result.requiredStep?.toNavigationOrNull())
        }

        if (result is ErrorNoInternetResult) {
            // isLoading is not cleared in this branch.
            navigateTo(backButtonConfig)
        }

        if (result is ApiResultFallback) {
            // A fallback result ends loading and shows the error state, which onRetryButtonClick
            // clears.
            state.value =
                state.value.copy(isLoading = false, hasError = true)
        }
    }

    override suspend fun submitStep() {
        // The question info is read before isSubmitting is set; with no info the answer key sent
        // is empty.
        val callPreferencesInfo = state.value.callPreferencesInfoUi
        state.value = state.value.copy(isSubmitting = true)
        val result = enrollmentRepository.submitGardeNex(
            id = currentStepIndex,
            type = args.type.orEmpty(),
            key = args.navigationKey,
            selectedGardeNex = callPreferencesInfo?.gardeNexQuestion?.selectedAnswer?.key.orEmpty(),
        )
        if (result is ApiResult.Success) {
            // The success payload is cast to EnrollmentNavigation, so any other payload type
            // throws ClassCastException here.
            val response = result.data as EnrollmentNavigation
            state.value =
                state.value.copy(
                    isSubmitting = false,
                    isToShowToast = response.readyToOnboard,
                    activeToast = if (response.readyToOnboard) {
                        EnrollmentToast.YOU_ARE_ENROLLED
                    } else {
                        null
                    },
                )
            // State is updated before navigating, so the toast flags are already set when the next
            // step is chosen.
            navigateToDestination(response.nextStep)
        }

        if (result is EnrollmentReSubmit) {
            // Toast flags are reset before the user is moved to the required step.
            state.value =
                state.value.copy(
                    isSubmitting = false,
                    isToShowToast = false,
                    activeToast = null,
                )
            navigateToDestination(result.requiredStep?.toNavigationOrNull())
        }

        if (result is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }

        if (result is EnrollmentValidateEligibility) {
            val url = result.redirectUrl
            // isSubmitting is cleared before the dialog with redirectUrl opens.
            state.value = state.value.copy(isSubmitting = false)
            showLinkDialog(url)
        }

        if (result is NetworkUnavailableResult) {
            // Only the preferences are handed over; isSubmitting is not reset in this branch.
            onAppSharedPreferencesReady(appSharedPreferences)
        }

        if (result is ApiResultFallback) {
            // Fallback errors end submitting and show the generic error toast.
            state.value =
                state.value.copy(
                    isSubmitting = false,
                    isToShowToast = true,
                    activeToast = EnrollmentToast.GENERIC_ERROR,
                )
        }
    }
}
