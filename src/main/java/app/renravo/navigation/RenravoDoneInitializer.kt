package app.renravo.navigation

import renravo.ui.RenravoViewModel

// Prepares the shared renravo state when the done screen is shown.
class RenravoDoneInitializer(
    private val viewModel: RenravoViewModel,
) {
    suspend operator fun invoke() {
        // copy keeps every other field of the shared state and changes only isToShowProgressBar.
        viewModel.state.value =
            viewModel.state.value.copy(
                isToShowProgressBar = false
            )
        // Runs after the flag is cleared, then the route is set last.
        viewModel.updateProgressIndicator(true)
        viewModel.setRoute(RenravoIntroRoute)
    }
}
