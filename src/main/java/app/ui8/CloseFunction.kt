package app.ui8

import kotlinx.coroutines.launch
import navigation.NavigationEvent

/**
 * Close action: tracks it, closes the setup in the view model's external scope and leaves the
 * screen right away, without waiting for that work.
 */
class CloseFunction(private val viewModel: HealthConnectSetupViewModel) : () -> Unit {
    /**
     * Tracking runs first so it records the state before the setup is closed.
     */
    override operator fun invoke() {
        viewModel.analytics.trackAction(
            "close",
            viewModel.uiState.value.isAllSet,
            viewModel.uiState.value.needsSettings
        )
        // This runs outside viewModelScope, which is cancelled when the view model is cleared as
        // the activity finishes.
        viewModel.externalScope.launch { viewModel.closeSetup() }
        viewModel.navigateTo(NavigationEvent.FinishActivity)
    }
}
