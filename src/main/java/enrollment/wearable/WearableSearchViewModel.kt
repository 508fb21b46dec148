package enrollment.wearable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.ext.fromJson2
import app.pair.urlDecode
import app.wearable.model.WearableBrand
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent

class WearableSearchViewModel(savedStateHandle: SavedStateHandle) : BaseStepViewModel<WearableModelUiState>() {
    override var composeRoute: EnrollmentEvent



    init {
        val searchState = savedStateHandle.toRoute<EnrollmentEvent.WearableSearch>()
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

    /**
     * Initial state has no brand or model.
     */
    override val uiState: WearableModelUiState get() {
        return WearableModelUiState()
    }
}
