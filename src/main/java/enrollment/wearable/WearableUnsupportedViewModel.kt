package enrollment.wearable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import uistate.UiState
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent
import app.navigation18.NavDirection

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
        handleStep(composeRoute)
    }

    override val uiState get() = WearableUnsupportedViewModelUiState()

    override fun applyRoute(destination: EnrollmentEvent) {
        savedRoute = destination
    }

    fun onContinue() {
        onNextStep()
    }

    /** Back to the models the member picked from, to choose a compatible one. */
    private fun onNextStep() {
        navigateTo(NavDirection.PopToDirection())
    }
}
