/*
 * Runs one enrollment step in which the user picks a symptom for each pain area. On creation it
 * reads the route from saved state, passes it to handleStep, then launches requestStep, which
 * loads the step content into PainAreasUiState or sets an error or navigation target. User taps go
 * through the selection, sheet and footer handlers, and submitStep sends the chosen symptoms and
 * branches on the result type. The step field is shared state: applyRoute replaces it, and both
 * requestStep and submitStep read its type.
 */
package enrollment.painareas

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.callbacks2.StateUpdateHandler
import app.enrollment.painareas.EnrollmentPainArea
import app.enrollment.painareas.EnrollmentSymptomDescription
import app.enrollment5.EnrollmentViewModel
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollment.content.EnrollmentPainAreasDataResponse
import enrollment.content.PainAreaResponse
import enrollment.model.EnrollmentReSubmit
import enrollment.model.EnrollmentValidateEligibility
import enrollment.model.ErrorNoInternetResult
import app.enrollment6.EnrollmentNavigation
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import enrollment.painareas2.SubmitEnrollmentPainAreasUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import sessionsetup.toNavigationOrNull
import zalmeza.usecases.ZalmeZaRepository

class PainAreasViewModel @Inject constructor(
    private val stepRepository: ZalmeZaRepository,
    private val submitRepository: SubmitEnrollmentPainAreasUseCase,
    private val appSharedPreferences: AppSharedPreferences,
    savedStateHandle: SavedStateHandle
) : BaseStepViewModel<PainAreasUiState>() {

    /**
     * A var so that applyRoute can swap the route later; composeRoute always reports the current
     * value.
     */
    private var step: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.PainAreas>()

    init {
        handleStep(step)
        // Loading runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            requestStep()
        }
    }

    override val composeRoute: EnrollmentEvent get() = step

    override fun applyRoute(
        event: EnrollmentEvent
    ) {
        step = event
    }

    override suspend fun requestStep() {
        updateState { copy(isLoading = true) }
        val response = stepRepository.fetchEnrollmentProgress(step.type.orEmpty())
        if (response is Result2.Success) {
            val painAreas = response.data
            val configs = painAreas.enrollmentPainAreasConfigs
            // When configs are null, loading ends and the error state is shown.
            if (configs != null) {
                // StateUpdateHandler builds a function from configs and painAreas; it is applied
                // to the current state, and the whole result replaces state.value.
                state.value = StateUpdateHandler(5, configs, painAreas)(state.value) as PainAreasUiState
                onProgressUpdate(painAreas.progress)
                // submitStep sends this index, so it holds the version from the most recent
                // successful load.
                currentStepIndex = painAreas.version
                EnrollmentViewModel.currentDestination = EnrollmentEvent.fromStep(painAreas.previousStep)
            } else {
                updateState { copy(isLoading = false, hasError = true) }
            }
        }

        if (response is EnrollmentReSubmit) {
            navigateToDestination(response.requiredStep?.toNavigationOrNull())
        }

        if (response is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }

        if (response is ApiResultFallback) {
            updateState { copy(isLoading = false, hasError = true) }
        }
    }

    override suspend fun submitStep() {
        updateState { copy(isSubmitting = true) }
        // Areas whose symptom is null are dropped; for example, {A to s1, B to null} becomes one
        // PainAreaResponse built from A's key and s1's key.
        val requestBody = state.value.selectedPainSymptom
            .filterValues { it != null }
            .map { PainAreaResponse(it.key.key, it.value?.key.orEmpty()) }

        val response = submitRepository(
            this.currentStepIndex,
            this.step.type.orEmpty(),
            EnrollmentPainAreasDataResponse(requestBody)
        )
        if (response is Result2.Success) {
            updateState {
                // The enrolled toast appears only when readyToOnboard is true; otherwise both
                // toast fields are cleared.
                copy(
                    isSubmitting = false,
                    isToShowToast = response.data.readyToOnboard,
                    activeToast = if (response.data.readyToOnboard) EnrollmentToast.YOU_ARE_ENROLLED
                    else null
                )
            }
            navigateToDestination(response.data.nextStep)
        }
        // Submitting and toast state are cleared before moving to the step the server requires,
        // which may be null if it has no matching navigation.
        if (response is EnrollmentReSubmit) {
            val requiredStep = response.requiredStep?.toNavigationOrNull()
            updateState {
                copy(
                    isSubmitting = false,
                    isToShowToast = false,
                    activeToast = null
                )
            }
            navigateToDestination(requiredStep)
        }
        if (response is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }
        // An eligibility result ends submitting and shows its redirect URL in a link dialog.
        if (response is EnrollmentValidateEligibility) {
            val redirectUrl = response.redirectUrl
            updateState { copy(isSubmitting = false) }
            showLinkDialog(redirectUrl)
        }
        // Here the injected preferences are passed to onAppSharedPreferencesReady, and the
        // submitting flag is left as it is.
        if (response is NetworkUnavailableResult) {
            onAppSharedPreferencesReady(appSharedPreferences)
        }
        if (response is ApiResultFallback) {
            updateState {
                copy(
                    isSubmitting = false,
                    isToShowToast = true,
                    activeToast = EnrollmentToast.GENERIC_ERROR
                )
            }
        }
    }

    /**
     * Each read returns a new default PainAreasUiState, not the live state.
     */
    override val uiState: PainAreasUiState get() = PainAreasUiState()

    fun onRetryButtonClick() {
        updateState { copy(hasError = false) }
        // hasError is cleared first, so the error view hides while the continuation reloads.
        viewModelScope.launch { GetPainAreasContinuation(this@PainAreasViewModel)() }
    }

    /** Opens the symptom sheet of the tapped area. */
    fun onSelectedPainArea(painArea: EnrollmentPainArea) = PainAreaSelectionFunction(this)(painArea)

    /** Keeps the symptom picked for the open area and closes the sheet. */
    fun onSelectedPainSymptom(painArea: EnrollmentPainArea, symptom: EnrollmentSymptomDescription) {
        // The symptom is recorded first; the next update then closes the sheet and hides the
        // required-field error.
        updateState(SymptomSelectionUpdate(this, painArea, symptom))
        updateState { copy(openPainArea = null, isToShowRequiredFieldError = false) }
    }

    fun isToCloseBottomSheet(symptom: EnrollmentSymptomDescription) = true

    fun onBottomSheetDismiss() {
        updateState { copy(openPainArea = null) }
    }

    /** With no area picked the step shows that one is required; otherwise the picks are submitted. */
    fun onFooterButtonClick() {
        // This checks only that the map has entries, so a map holding only null symptoms still
        // submits an empty list.
        if (state.value.selectedPainSymptom.isEmpty()) {
            updateState { copy(isToShowRequiredFieldError = true) }
        } else {
            viewModelScope.launch { FooterButtonClickContinuation(this@PainAreasViewModel)() }
        }
    }
}
