package enrollment.wearable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.enrollment.wearable.toWearableStep
import app.result.Result2
import com.talratix.guarda.enrollment.logic.move.wearable.usecases.WearableStep
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import kotlinx.coroutines.launch
import registration.configs.usecases.GetRegistrationConfigsWearableConfigs
import usecases3.SubmitEnrollmentWearableUseCase

/**
 * The gift step (wearable_selection_gift), opened when the member has no wearable of their own: Continue sends the
 * wearable step's answer and the step that the answer names opens.
 */
class WearableGiftViewModel(
    savedStateHandle: SavedStateHandle,
    private val submitWearable: SubmitEnrollmentWearableUseCase,
    private val submitCustomWearable: GetRegistrationConfigsWearableConfigs,
) : BaseStepViewModel<WearableGiftUiState>() {

    private val gift = savedStateHandle.toRoute<EnrollmentEvent.CustomWearableSelected>()

    override var composeRoute: EnrollmentEvent = gift

    init {
        handleStep(composeRoute)
        // A missing wearable name is stored as the literal "none".
        updateState { copy(wearableName = gift.model.ifBlank { "none" }) }
    }

    override fun applyRoute(destination: EnrollmentEvent) {
        composeRoute = destination
    }

    override val uiState get() = WearableGiftUiState()

    /**
     * Sends the wearable step's answer (no compatible wearable; the custom-wearables step's names the brand too) and
     * opens the step it names.
     */
    fun onContinue() {
        updateState { copy(isProcessing = true) }
        viewModelScope.launch {
            val result = when (gift.step.toWearableStep) {
                WearableStep.WEARABLE_SELECTION -> submitWearable(state.value.wearableName, false)
                WearableStep.WEARABLE_SELECTION_WITH_CUSTOM_WEARABLES ->
                    submitCustomWearable.fetchWearableConfigs(gift.brand, state.value.wearableName, isCustom = true)
            }
            updateState { copy(isProcessing = false) }
            if (result is Result2.Success) navigateToKey(gift.step, result.data.nextStep)
        }
    }
}
