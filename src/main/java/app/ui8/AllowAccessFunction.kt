package app.ui8

/** Allow access action: marks the state as loading and lets the screen request the permissions. */
class AllowAccessFunction(private val viewModel: HealthConnectSetupViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.healthConnectEvents.trackWearablesScreen(
            "allowAccess",
            viewModel.state.value.isConnected,
            viewModel.state.value.isError
        )
        // Setting isLoading disables the button. Changing launchPermission re-keys the
        // screen's effect so that it opens the dialog.
        viewModel.updateState { copy(isLoading = true, launchPermission = true) }
        viewModel.onContinue()
    }
}
