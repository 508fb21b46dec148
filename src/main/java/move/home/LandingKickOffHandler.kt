/*
 * Opens the kick-off landing action for the pending prescription's first slot, but only when the
 * remote feature toggle is off and the badge use case asks for it.
 */
package move.home

import app.schedule.Prescription
import app.schedule.support.findFirstSlot

class LandingKickOffHandler(
    private val pendingCard: Prescription,
    private val viewModel: MoveHomeViewModel,
) {
    suspend operator fun invoke() {
        // The slot lookup runs before the toggle check, so it still happens when the method
        // returns early.
        val slot = pendingCard.findFirstSlot()
        if (viewModel.moveRemoteFeatureToggle.isEnabled) return
        val shouldLaunchKickOffLandingPage = viewModel.badgeUseCase.shouldLaunchKickOffLandingPage()
        // A prescription with no slot never navigates, whatever the badge use case says.
        if (shouldLaunchKickOffLandingPage && slot != null) {
            viewModel.navigateTo(
                CalibrationRepository.landingAction(
                    pendingCard,
                    slot,
                    true,
                ),
            )
        }
    }
}
