package app.login.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.enrollment6.EnrollmentNavigation
import app.enrollment7.SubmitEnrollmentPainDescriptionsUseCase
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.Result2
import app.ui.state2.PainDescriptionsRepository
import com.talratix.guarda.enrollment.ui.toast.EnrollmentToast
import enrollment.mapper.toEnrollmentStep
import enrollment.model.EnrollmentReSubmit
import enrollment.model.ErrorNoInternetResult
import enrollment.model.EnrollmentValidateEligibility
import enrollment.paindescriptions.EnrollmentPainDescriptionsDataResponse
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.launch

class PainDescriptionsViewModel(
    private val painDescriptionsRepository: PainDescriptionsRepository,
    private val submitStepUseCase: SubmitEnrollmentPainDescriptionsUseCase,
    private val appSharedPreferences: MemberPreferences,
    savedStateHandle: SavedStateHandle,
) : BaseStepViewModel<PainDescriptionsUiState>() {

    override var args: EnrollmentEvent

    init {
        // args must be set before requestStep runs, because it reads args.stepId.
        args = savedStateHandle.toRoute<EnrollmentEvent.PainDescriptions>()
        handleStep(args)
        viewModelScope.launch { requestStep() }
    }

    override val uiState: PainDescriptionsUiState get() {
        return PainDescriptionsUiState()
    }

    fun onFooterButtonClickWithValidFields() {
        viewModelScope.launch { submitStep() }
    }

    override suspend fun requestStep() {
        // This cast and the later ones throw ClassCastException if the state holds any other
        // RemappingEncoder.
        state.value = (state.value as PainDescriptionsUiState).copy(isLoading = true)

        val stepId = args.stepId
        val result = painDescriptionsRepository.requestStep(stepId)

        if (result is Result2.Success) {
            val painDescriptionsDataResponse = result.data
            // When configs is null, a successful result changes nothing: no navigation, progress
            // or index update.
            painDescriptionsDataResponse.configs?.let { configs ->
                onNavigate {
                    EnrollmentEvent.PainDescriptionsArgs(
                        painfulActivitiesList = configs,
                        painDescriptionsResponse = painDescriptionsDataResponse
                    )
                }
                onProgressUpdate(painDescriptionsDataResponse.progress)
                // The response version is kept here and sent back as version when the step is
                // submitted.
                currentStepIndex = painDescriptionsDataResponse.version
                EnrollmentNavigation.currentDestination =
                    EnrollmentEvent.toPreviousStep(painDescriptionsDataResponse.previousStep)
            }
        }

        // These checks are independent; the result's type decides which branch runs.
        if (result is EnrollmentReSubmit) {
            navigateTo(result.requiredStep?.toEnrollmentStep())
        }

        if (result is ErrorNoInternetResult) {
            showNoInternet(backButtonConfig)
        }

        if (result is ApiResultFallback) {
            state.value = (state.value as PainDescriptionsUiState).copy(isLoading = false, hasError = true)
        }
    }

    override suspend fun submitStep() {
        // Only each selected activity's key is sent, not the whole config.
        val selectedPainfulActivitiesList =
            (state.value as PainDescriptionsUiState).selectedPainfulActivitiesList.map { it.key }
        val enrollmentPainDescriptionsDataResponse =
            EnrollmentPainDescriptionsDataResponse(
                otherMovementText = (state.value as PainDescriptionsUiState).otherMovementText,
                selectedPainfulActivitiesList = selectedPainfulActivitiesList
            )

        val result = submitStepUseCase.submitPainDescriptions(
            version = currentStepIndex,
            stepId = args.stepId,
            request = enrollmentPainDescriptionsDataResponse
        )

        if (result is Result2.Success) {
            val response = result.data
            val readyToOnboard = response.readyToOnboard
            // The state is updated before navigating. The enrolled toast is shown only when
            // readyToOnboard; otherwise takeIf leaves activeToast null.
            state.value = (state.value as PainDescriptionsUiState).copy(
                isSubmitting = false,
                isToShowToast = readyToOnboard,
                activeToast = EnrollmentToast.YOU_ARE_ENROLLED.takeIf { readyToOnboard },
            )
            navigateTo(response.nextStep)
        }

        if (result is EnrollmentReSubmit) {
            // When requiredStep is null, the conversion is skipped and null is passed to
            // navigateTo.
            val requiredStep = result.requiredStep?.toEnrollmentStep()
            // Any toast from earlier is cleared before redirecting to the required step.
            state.value = (state.value as PainDescriptionsUiState).copy(
                isSubmitting = false,
                isToShowToast = false,
                activeToast = null,
            )
            navigateTo(requiredStep)
        }

        if (result is ErrorNoInternetResult) {
            showNoInternet(backButtonConfig)
        }

        if (result is NetworkUnavailableResult) {
            onAppSharedPreferencesReady(appSharedPreferences)
        }

        if (result is EnrollmentValidateEligibility) {
            val redirectUrl = result.redirectUrl
            // Submitting is cleared before the dialog opens.
            state.value = (state.value as PainDescriptionsUiState).copy(isSubmitting = false)
            showLinkDialog(url = redirectUrl)
        }

        if (result is ApiResultFallback) {
            // A fallback result keeps the user on this step and shows the generic error toast.
            state.value = (state.value as PainDescriptionsUiState).copy(
                isSubmitting = false,
                isToShowToast = true,
                activeToast = EnrollmentToast.GENERIC_ERROR,
            )
        }
    }
}
