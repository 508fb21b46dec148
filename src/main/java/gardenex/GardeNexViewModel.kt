package gardenex

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.enrollment.preference.EnrollmentGardeNex
import app.enrollment6.EnrollmentNavigation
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
import sessionsetup.toRangeOrNull

/**
 * Drives the call-preference enrollment step. The route args come from saved state, and the step
 * id loaded by requestStep is reused when submitting.
 */
class GardeNexViewModel(
    private val repository: GetEnrollmentGardeNexUseCase,
    private val enrollmentRepository: GoSession,
    private val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStepViewModel<GardeNexUiState>() {

    /**
     * A getter, so every read builds a new default state rather than returning a stored one.
     */
    override val uiState get() = GardeNexUiState()

    /**
     * Read from the saved-state route once, then replaced whenever applyRoute supplies a new
     * route.
     */
    private var args =
        savedStateHandle.toRoute<EnrollmentEvent.Args>() as EnrollmentEvent

    override val composeRoute: EnrollmentEvent
        get() = args

    override fun applyRoute(route: EnrollmentEvent) {
        args = route
    }

    override suspend fun requestStep() {
        state.value = state.value.copy(isLoading = true)
        val result = repository(
            version = args.version,
            enrollmentCallPreferences = args.callPreferences,
        )
        // Each result kind is checked on its own, so a result matching several kinds runs every matching branch
        if (result is ApiResult.Success) {
            val nextStep = result.data
            onProgressChanged { EnrollmentGardeNex.fromGardeNex(nextStep) }
            onProgressUpdate(nextStep.progress)
            // submitStep sends this value as the id, so it must be set before a submit.
            currentStepIndex = nextStep.version
            // Navigation is pointed at the step before this one, taken from the loaded data.
            EnrollmentNavigation.currentDestination = EnrollmentEvent.toDestination(nextStep.previousStep)
        }

        if (result is EnrollmentReSubmit) {
            navigateTo(
                requiredStep = result.requiredStep?.toRangeOrNull(),
            )
        }

        if (result is ErrorNoInternetResult) {
            showNoInternet(backButtonConfig)
        }

        if (result is ApiResultFallback) {
            state.value =
                state.value.copy(isLoading = false, hasError = true)
        }
    }

    override suspend fun submitStep() {
        val callPreferencesInfo = state.value.callPreferencesInfoUi
        state.value = state.value.copy(isSubmitting = true)
        val result = enrollmentRepository.submitGardeNex(
            id = currentStepIndex,
            version = args.version,
            callPreferences = args.callPreferences,
            selectedGardeNex = callPreferencesInfo?.gardeNexQuestion?.selectedAnswer?.key.orEmpty(),
        )
        if (result is ApiResult.Success) {
            val response = result.data
            state.value =
                state.value.copy(
                    isSubmitting = false,
                    isReadyToOnboard = response.readyToOnboard,
                    isToShowToast = if (response.readyToOnboard) {
                        EnrollmentToast.YOU_ARE_ENROLLED
                    } else {
                        null
                    },
                )
            navigateTo(response.nextStep)
        }

        // Submitting stops and onboarding state is reset before navigating to the required step.
        // The step is null when it cannot be converted.
        if (result is EnrollmentReSubmit) {
            state.value =
                state.value.copy(
                    isSubmitting = false,
                    isReadyToOnboard = false,
                    isToShowToast = null,
                )
            navigateTo(
                requiredStep = result.requiredStep?.toRangeOrNull(),
            )
        }

        if (result is ErrorNoInternetResult) {
            showNoInternet(backButtonConfig)
        }

        if (result is EnrollmentValidateEligibility) {
            val url = result.redirectUrl
            // Submitting must stop before the dialog opens, so the form is not left in its busy
            // state.
            state.value = state.value.copy(isSubmitting = false)
            showLinkDialog(url)
        }

        // Passes the stored member preferences on when the network is reported unavailable.
        if (result is NetworkUnavailableResult) {
            onAppSharedPreferencesReady(appSharedPreferences)
        }

        if (result is ApiResultFallback) {
            state.value =
                state.value.copy(
                    isSubmitting = false,
                    isReadyToOnboard = true,
                    isToShowToast = EnrollmentToast.GENERIC_ERROR,
                )
        }
    }
}
