package enrollment.wearable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import uistate.UiState
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent

/**
 * ViewModel of the wearable unsupported screen.
 *
 * @param savedStateHandle [SavedStateHandle] with arguments passed in via NavController
 */
class WearableUnsupportedViewModel(savedStateHandle: SavedStateHandle) : BaseStepViewModel<WearableUnsupportedViewModelUiState>() {

    private val route = savedStateHandle.toRoute<EnrollmentEvent.WearableUnsupported>()
    /**
     * route keeps the navigation arguments read in init, while savedRoute can be replaced through
     * composeRoute.
     */
    private var savedRoute: EnrollmentEvent = route

    override var composeRoute: EnrollmentEvent
        get() = savedRoute
        set(value) { savedRoute = value }

    init {
        // A missing, empty or whitespace-only brand name throws IllegalArgumentException while the
        // view model is being built.
        val brandName = requireNotNull(route.brandName?.takeUnless { it.isBlank() }) {
            "Wearable brand name argument is null"
        }
        updateState{ WearableUnsupportedViewModelUiState(brandName) }
        onProgressUpdate(composeRoute)
    }

    override val uiState get() = WearableUnsupportedViewModelUiState()

    fun onContinue() {
        onNextStep()
    }
}
