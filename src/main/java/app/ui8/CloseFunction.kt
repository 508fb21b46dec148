package app.ui8

/**
 * Close action: tracks it, closes the setup in the view model's external scope and leaves the
 * screen right away, without waiting for that work.
 */
class CloseFunction(private val viewModel: HealthConnectSetupViewModel) : () -> Unit {
    /**
     * Tracking runs first so it records the state before the setup is closed.
     */
    override operator fun invoke() {
        viewModel.healthConnectEvents.trackWearablesScreen(
            "close",
            viewModel.state.value.isConnected,
            viewModel.state.value.isError
        )
        // The seen mark runs outside viewModelScope, which is cancelled when the view model is
        // cleared as the activity finishes.
        viewModel.onFinishActivityOrRedirect()
    }
}
