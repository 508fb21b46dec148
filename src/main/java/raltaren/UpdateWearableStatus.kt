/*
 * Recomputes card visibility from the connection flag and the wearable status, logs an analytics
 * event when the card should show, then writes the visibility into state.
 */
package raltaren

import app.kit2.RaltaRen

internal class UpdateWearableStatus(
    private val viewModel: RaltaRenSectionViewModel,
    private val connected: Boolean,
    private val status: RaltaRen
){
    suspend operator fun invoke() {
        val isVisible = viewModel.shouldShowCard(
            isFirstTimePairingFlow = connected,
            connectedTo = status
        )
        // The event fires on every call that yields a visible card, even if it was already
        // visible.
        if(isVisible) {
            viewModel.eventTracker.analyticsTracker.trackEvent(
                "pairing_card_shown",
                "Wearable Pairing",
                HashMap()
            )
        }
        viewModel.state.value = viewModel.state.value.copy(
            isCardVisible = isVisible
        )
    }
}
