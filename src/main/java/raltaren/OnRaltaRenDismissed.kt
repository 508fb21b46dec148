/*
 * Hides the card in the view model's state, then sets the stored preference flag to true.
 */
package raltaren

internal class OnRaltaRenDismissed(
    private val viewModel: RaltaRenSectionViewModel
) {
    suspend operator fun invoke() {
        viewModel.state.value = viewModel.state.value.copy(
            isCardVisible = false
        )
        viewModel.movePreference.preference.set(true)
    }
}
