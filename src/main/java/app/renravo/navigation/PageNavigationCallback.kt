/*
 * Takes a progress value as a function call, hides the progress indicator, stores the value in the
 * view model state, then runs onComplete.
 */
package app.renravo.navigation

import renravo.ui.RenravoViewModel

class PageNavigationCallback(
    private val viewModel: RenravoViewModel,
    private val onComplete: () -> Unit
) : (Float) -> Unit {
    override fun invoke(result: Float) {
        viewModel.updateProgressIndicator(false)
        viewModel.state.value = viewModel.state.value.copy(
            currentProgress = result,
            )
        onComplete()
    }
}
