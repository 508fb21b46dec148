/*
 * Starts a referral lookup for a colleague invitation code and opens the referral program screen
 * when the lookup succeeds. The spinner blocks wrap the request, and errors go to the error
 * handler.
 */
package move.home

import app.errors.ReferralErrorHandler
import app.overlay.ReferralSpinnerOff
import app.spinner.ReferralSpinnerOn
import com.talratix.guarda.common.ui.navigation.Direction

internal class ColleagueInvitationClick(
    private val viewModel: MoveHomeViewModel,
    private val invitation: String
) {
    suspend fun run() {
        viewModel.referralProgramManager.getReferralInformation(
            referralType = null,
            invitationCode = invitation,
            beforeRequestBlock = ReferralSpinnerOn(viewModel, 2),
            afterRequestBlock = ReferralSpinnerOff(viewModel, 2),
            errorHandler = ReferralErrorHandler(viewModel, 1),
            openReferralProgramAction = ColleagueInvitationNavigator(viewModel)
        )
    }

    /**
     * Passed to the manager as a plain function; it forwards the direction the manager resolves to
     * the view model's navigation.
     */
    private inner class ColleagueInvitationNavigator(
        private val viewModel: MoveHomeViewModel
    ) : (Direction) -> Unit {
        override operator fun invoke(navDirection: Direction) {
            viewModel.navigateTo(navDirection)
        }
    }
}
