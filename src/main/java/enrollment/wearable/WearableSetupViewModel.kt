package enrollment.wearable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import usecases3.GetEnrollmentWearableUseCase
import uistate.UiState
import app.wear.os.WearOS
import enrollment.step.BaseStepViewModel
import enrollment.step.EnrollmentEvent

class WearableSetupViewModel(
    private val wearOS: WearOS,
    private val navigator: GetEnrollmentWearableUseCase?,
    savedStateHandle: SavedStateHandle
) : BaseStepViewModel<GoSession>() {

    /**
     * Starts from the WearableSetup navigation arguments; it is a var so that composeRoute can
     * replace it later.
     */
    private var route: EnrollmentEvent = savedStateHandle.toRoute<EnrollmentEvent.WearableSetup>()

    override var composeRoute: EnrollmentEvent
        get() = route
        set(value) { route = value }

    override val uiState get() = GoSession()
}
