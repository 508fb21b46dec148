package app.renravo.navigation

import renravo.ui.RenravoViewModel

// Prepares the shared renravo state when the goals screen is shown.
class RenravoGoalsInitializer(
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
        viewModel.setRoute(RenravoGoalsRoute())
    }
}
