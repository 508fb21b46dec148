package enrollment.wearable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.ext.fromJson2
import app.pair.urlDecode
import app.wearable.model.WearableBrand
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import androidx.lifecycle.viewModelScope
import app.navigation18.create
import app.enrollment.wearable.toWearableStep
import app.result.Result2
import com.talratix.guarda.enrollment.logic.move.wearable.usecases.WearableStep
import kotlinx.coroutines.launch
import registration.configs.usecases.GetRegistrationConfigsWearableConfigs
import usecases3.SubmitEnrollmentWearableUseCase

class WearableSearchViewModel(
    savedStateHandle: SavedStateHandle,
    private val submitWearable: SubmitEnrollmentWearableUseCase,
    private val submitCustomWearable: GetRegistrationConfigsWearableConfigs,
) : BaseStepViewModel<WearableModelUiState>() {
    override var composeRoute: EnrollmentEvent

    /** The model step's route: the brand and the wearable step (key) it belongs to. */
    val searchState = savedStateHandle.toRoute<EnrollmentEvent.WearableSearch>()

    init {
        composeRoute = searchState
        // The brand travels URL-encoded in the route; when it is absent, no brand is selected.
        val brand = searchState.brandJson?.let { encoded ->
            val urlEncoded = encoded.urlDecode()
            fromJson2(WearableBrand::class.java, urlEncoded) as WearableBrand?
        }

        handleStep(composeRoute)

        // Copying keeps the other fields, so selectedModel stays null here.
        updateState{
            copy(selectedBrand = brand)
        }
    }


    override fun applyRoute(destination: EnrollmentEvent) {
        composeRoute = destination
    }

    fun onSelectModel(name: String) {
        updateState { copy(selectedModel = models.firstOrNull { it.name == name }) }
    }

    /**
     * A model the program doesn't support opens the unsupported step; a supported one is sent as the member's
     * wearable (the custom-wearables step's answer names its brand) and the step the answer names opens.
     */
    fun onNext() {
        val model = state.value.selectedModel ?: return
        if (!model.compatible) {
            navigateWith(EnrollmentEvent.WearableUnsupported(state.value.selectedBrand?.brand, model.name, composeRoute.type).create())
            return
        }
        viewModelScope.launch {
            val result = when (searchState.key.toWearableStep) {
                WearableStep.WEARABLE_SELECTION -> submitWearable(model.name, model.compatible)
                WearableStep.WEARABLE_SELECTION_WITH_CUSTOM_WEARABLES ->
                    submitCustomWearable.fetchWearableConfigs(state.value.selectedBrand?.brand.orEmpty(), model.name, isCustom = false)
            }
            if (result is Result2.Success) navigateToKey(searchState.key, result.data.nextStep)
        }
    }

    /** With no wearable of their own, the member goes on to the gift step (wearable_selection_gift). */
    fun onNoWearableClick() {
        navigateWith(EnrollmentEvent.CustomWearableSelected(step = searchState.key, type = composeRoute.type).create())
    }

    /**
     * Initial state has no brand or model.
     */
    override val uiState: WearableModelUiState get() {
        return WearableModelUiState()
    }
}
