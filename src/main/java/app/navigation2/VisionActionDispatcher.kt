/*
 * Maps an integer selector to one of three view-model actions on the receiver, and any variant
 * other than 0 or 1 calls onContinue on the availability forms view model. The one-argument
 * constructor fixes the selector to 1, the camera-denied continue path.
 */
package app.navigation2

import app.callbacks.SessionUpdateLambda
import game.viewmodel.GameViewModel
import app.ui.permission.CameraDeniedViewModel
import io.AvailabilityFormsViewModel

/** Runs the view-model action selected by [variant] on [receiver]. */
class VisionActionDispatcher(
    private val receiver: Any,
    private val variant: Int,
) : () -> Unit {

    constructor(receiver: Any) : this(receiver, 1)

    override fun invoke() {
        when (variant) {
            0 -> {
                val viewModel = receiver as GameViewModel
                viewModel.updateSessionState(SessionUpdateLambda(7))
                // The session state is updated before the pause job is cancelled.
                viewModel.pauseJob.cancel()
            }
            1 -> {
                val viewModel = receiver as CameraDeniedViewModel
                viewModel.logger.error("on continue without vision AI button click")
                val cameraInstructionAnalytics = viewModel.analyticsEvents
                val screenType = viewModel.getScreenType()
                // The event carries the screen type under the key "type". The screen type is read
                // before logging, and the reason prompt is shown only after the event is sent.
                cameraInstructionAnalytics.analyticsTracker.logEvent(
                    "MA_camera_enforcement_continue_clicked",
                    "Computer Vision",
                    hashMapOf("type" to screenType),
                )
                viewModel.showReasonPrompt()
            }
            else -> (receiver as AvailabilityFormsViewModel).onContinue()
        }
    }
}
