/*
 * Loads referral information once and pushes it into the home state. The response handler first
 * updates the state with the response's action list. It then defers the referral enabled flag
 * until the view model is active.
 */
package move.home

import app.callbacks.EmptyFinallyBlock
import referral2.ReferralInformation
import referral.program.manager.ReferralFailureCallback

internal class LoadReferralInformation(private val viewModel: MoveHomeViewModel) {
    suspend fun run() {
        viewModel.referralProgramManager.runEvsaBex(
            responseHandler = ReferralListLoader(viewModel),
            errorHandler = ReferralFailureCallback(1, null),
            finallyBlock = EmptyFinallyBlock(4)
        )
    }

    private class ReferralListLoader(
        private val viewModel: MoveHomeViewModel
    ) : suspend (ReferralInformation) -> Unit {
        override suspend fun invoke(response: ReferralInformation) {
            // Null when the response has no content; that null is passed to the state updater
            // unchanged.
            val actions = response.content?.actions
            viewModel.updateState(ActionUpdaterForActionsList(0, response, actions))

            // The flag is set after the state update and only once the view model is active.
            viewModel.runWhenActive(ReferralFlagUpdater(viewModel, response))
        }

        inner private class ReferralFlagUpdater(
            private val viewModel: MoveHomeViewModel,
            private val response: ReferralInformation
        ) : suspend () -> Unit {
            override suspend fun invoke() {
                viewModel.referralEnabledState.set(response.showReferral)
            }
        }
    }
}
