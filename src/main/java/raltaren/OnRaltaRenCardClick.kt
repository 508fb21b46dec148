/*
 * Recomputes the pairing direction from the view model's kit arrivals and stores it back on the
 * view model.
 */
package raltaren

internal class OnRaltaRenCardClick(
    private val viewModel: RaltaRenSectionViewModel
) {
    operator fun invoke() {
        val pairingState = getPairingDirection(viewModel.kitArrivalsRepository, viewModel.kitArrivals, 2)
        viewModel.updatePairingDirection(pairingState)
    }
}
