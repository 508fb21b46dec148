/*
 * Runs one enrollment step in which the member picks painful activities and may add free text. On
 * creation it reads its route from the saved state and loads the step through the repository. The
 * load fills the list, picks again any earlier answers, and records progress, version and previous
 * step. Click handlers replace the UiState through copy, and onNextClick checks the fields before
 * submitStep sends the picked keys, the text and the stored version through the use case. Each
 * load or submit result type leads to a state change, a navigation or a dialog.
 */
package app.login.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.enrollment5.EnrollmentViewModel
import app.enrollment7.SubmitEnrollmentPainDescriptionsUseCase
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2
import app.ui.state2.PainDescriptionsRepository
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollment.model.EnrollmentReSubmit
import enrollment.model.ErrorNoInternetResult
import enrollment.model.EnrollmentValidateEligibility
import enrollment.painDescriptions.PainfulActivityConfig
import enrollment.paindescriptions.EnrollmentPainDescriptionsDataResponse
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.launch
import sessionsetup.toNavigationOrNull

class PainDescriptionsViewModel(
    private val painDescriptionsRepository: PainDescriptionsRepository,
    private val submitStepUseCase: SubmitEnrollmentPainDescriptionsUseCase,
    private val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStepViewModel<PainDescriptionsUiState>() {

    /**
     * Holds the current route; applyRoute replaces it, and requestStep and submitStep both read
     * its type as the step id.
     */
    var args: EnrollmentEvent

    override val composeRoute: EnrollmentEvent get() = args

    override fun applyRoute(destination: EnrollmentEvent) {
        args = destination
    }

    init {
        // args must be set before requestStep runs, because it reads args.type.
        args = savedStateHandle.toRoute<EnrollmentEvent.PainDescriptions>()
        // handleStep gets the route first; the load is then launched on viewModelScope, so it runs
        // after the constructor returns.
        handleStep(args)
        viewModelScope.launch { requestStep() }
    }

    override val uiState: PainDescriptionsUiState get() {
        return PainDescriptionsUiState()
    }

    fun onFooterButtonClickWithValidFields() {
        viewModelScope.launch { submitStep() }
    }

    /** Loads the step again after an error. */
    fun onRetryButtonClick() {
        // The error flag is cleared before the reload, so the error view gives way while
        // requestStep sets the loading flag.
        state.value = (state.value as PainDescriptionsUiState).copy(hasError = false)
        viewModelScope.launch { requestStep() }
    }

    fun onPainfulActivityFreeTextChange(text: String) {
        // Only stores the text; onNextClick checks it.
        state.value = (state.value as PainDescriptionsUiState).copy(otherMovementText = text)
    }

    /**
     * Picks or drops [item]: an exclusive activity stands alone, so picking it drops the others and picking
     * another drops it. The free-text field shows while a free-text activity is picked, and takes the focus
     * when it is picked.
     */
    fun onPainfulActivityClick(item: PainfulActivityConfig, text: String) {
        val current = state.value as PainDescriptionsUiState
        // Example: with A and B picked, clicking exclusive X gives [X]; clicking plain C next
        // drops X through filterNot, giving [C]; clicking C again removes it, giving [].
        val selected = when {
            item in current.selectedPainfulActivitiesList -> current.selectedPainfulActivitiesList - item
            item.exclusive -> listOf(item)
            else -> current.selectedPainfulActivitiesList.filterNot { it.exclusive } + item
        }
        state.value = current.copy(
            selectedPainfulActivitiesList = selected,
            isToShowRequiredFieldError = false,
            showOtherReasonText = selected.any { it.freeText },
            focusOtherReason = item.freeText && item in selected,
            otherMovementText = text,
        )
    }

    /**
     * With no activity picked the step shows that one is required, and with the free-text field shown it
     * needs its text; otherwise the picks are submitted.
     */
    fun onNextClick(text: String) {
        val current = state.value as PainDescriptionsUiState
        when {
            current.selectedPainfulActivitiesList.isEmpty() -> state.value = current.copy(isToShowRequiredFieldError = true)
            // Blank or whitespace-only text with the field shown leaves the state unchanged: no
            // error flag is set and nothing is submitted.
            current.showOtherReasonText && text.isBlank() -> Unit
            else -> {
                // isSubmitting is set before the launch; submitStep clears it on success,
                // resubmit, eligibility and fallback results.
                state.value = current.copy(otherMovementText = text, isSubmitting = true)
                onFooterButtonClickWithValidFields()
            }
        }
    }

    override suspend fun requestStep() {
        state.value = (state.value as PainDescriptionsUiState).copy(isLoading = true)

        // A null type becomes an empty step id.
        val stepId = args.type.orEmpty()
        val result = painDescriptionsRepository.requestStep(stepId)

        if (result is Result2.Success) {
            val painDescriptionsDataResponse = result.data
            // When configs is null, a successful result makes no navigation, progress or index
            // update; loading ends and the error state with retry is shown.
            if (painDescriptionsDataResponse.enrollmentPainDescriptionConfigs == null) {
                state.value = (state.value as PainDescriptionsUiState).copy(isLoading = false, hasError = true)
            }
            painDescriptionsDataResponse.enrollmentPainDescriptionConfigs?.let { configs ->
                // The answer kept before is picked again from the offered activities.
                val kept = painDescriptionsDataResponse.data
                // Example: offered keys walk, run, other and kept keys run, other give [run,
                // other] in offered order; kept keys not offered are dropped, and a null kept
                // answer picks nothing.
                val selected = configs.painfulActivities.filter { kept?.painfulActivities?.contains(it.key) == true }
                state.value = (state.value as PainDescriptionsUiState).copy(
                    isLoading = false,
                    painfulActivitiesList = configs.painfulActivities,
                    selectedPainfulActivitiesList = selected,
                    showOtherReasonText = selected.any { it.freeText },
                    otherMovementText = kept?.freeText.orEmpty(),
                )
                onProgressUpdate(painDescriptionsDataResponse.progress)
                // The version is stored here and sent back by submitStep with the answer.
                currentStepIndex = painDescriptionsDataResponse.version
                // Set through the class name, so the value is shared rather than held per
                // instance.
                EnrollmentViewModel.currentDestination =
                    EnrollmentEvent.fromStep(painDescriptionsDataResponse.previousStep)
            }
        }

        if (result is EnrollmentReSubmit) {
            // The required step may convert to null, and that null is still passed on.
            navigateToDestination(result.requiredStep?.toNavigationOrNull())
        }

        if (result is ErrorNoInternetResult) {
            // With no internet the step navigates back through backButtonConfig rather than
            // showing the error view.
            navigateTo(backButtonConfig)
        }

        if (result is ApiResultFallback) {
            state.value = (state.value as PainDescriptionsUiState).copy(isLoading = false, hasError = true)
        }
    }

    override suspend fun submitStep() {
        // Only the keys are sent, in the picked order.
        val selectedPainfulActivitiesList =
            (state.value as PainDescriptionsUiState).selectedPainfulActivitiesList.map { it.key }
        val enrollmentPainDescriptionsDataResponse =
            EnrollmentPainDescriptionsDataResponse(
                freeText = (state.value as PainDescriptionsUiState).otherMovementText,
                painfulActivities = selectedPainfulActivitiesList
            )

        // currentStepIndex is the version stored by the last successful load.
        val result = submitStepUseCase(
            currentStepIndex,
            args.type.orEmpty(),
            enrollmentPainDescriptionsDataResponse
        )

        if (result is Result2.Success) {
            val response = result.data
            val readyToOnboard = response.readyToOnboard
            // The enrolled toast appears only when readyToOnboard is true; otherwise both toast
            // fields are cleared before navigating to nextStep.
            state.value = (state.value as PainDescriptionsUiState).copy(
                isSubmitting = false,
                isToShowToast = readyToOnboard,
                activeToast = EnrollmentToast.YOU_ARE_ENROLLED.takeIf { readyToOnboard },
            )
            navigateToDestination(response.nextStep)
        }

        if (result is EnrollmentReSubmit) {
            val requiredStep = result.requiredStep?.toNavigationOrNull()
            // Any toast is cleared before the redirect to the required step.
            state.value = (state.value as PainDescriptionsUiState).copy(
                isSubmitting = false,
                isToShowToast = false,
                activeToast = null,
            )
            navigateToDestination(requiredStep)
        }

        if (result is ErrorNoInternetResult) {
            navigateTo(backButtonConfig)
        }

        if (result is NetworkUnavailableResult) {
            // The member preferences are passed to onAppSharedPreferencesReady.
            onAppSharedPreferencesReady(appSharedPreferences)
        }

        if (result is EnrollmentValidateEligibility) {
            val redirectUrl = result.redirectUrl
            // The submit flag is cleared before the link dialog opens with the redirect URL.
            state.value = (state.value as PainDescriptionsUiState).copy(isSubmitting = false)
            showLinkDialog(url = redirectUrl)
        }

        if (result is ApiResultFallback) {
            // A fallback result keeps the member on this step and shows the generic error toast.
            state.value = (state.value as PainDescriptionsUiState).copy(
                isSubmitting = false,
                isToShowToast = true,
                activeToast = EnrollmentToast.GENERIC_ERROR,
            )
        }
    }
}
