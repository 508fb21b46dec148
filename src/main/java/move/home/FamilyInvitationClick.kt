/*
 * Looks up family referral information for a given referral type and invitation message, then
 * navigates to the referral program when the lookup succeeds. The spinner blocks surround the
 * request, and failures go to the family error handler.
 */
package move.home

import app.feedback.FamilyErrorHandler
import app.feedback.FamilySpinnerOff
import app.progress.FamilySpinnerOn
import com.talratix.guarda.common.ui.navigation.Direction
import com.talratix.guarda.referral.program.logic.domain.ReferralType

internal class FamilyInvitationClick(
    private val viewModel: MoveHomeViewModel,
    private val referralType: ReferralType,
    private val message: String
) {
    suspend fun run() {
        viewModel.referralProgramManager.getReferralInformation(
            referralType = referralType,
            invitationCode = message,
            beforeRequestBlock = FamilySpinnerOn(viewModel, 1),
            afterRequestBlock = FamilySpinnerOff(viewModel, 3),
            errorHandler = FamilyErrorHandler(viewModel, 3),
            openReferralProgramAction = FamilyInvitationNavigator(viewModel)
        )
    }

    /**
     * Acts as the manager's success callback and forwards the resolved direction to the view
     * model's navigation.
     */
    private inner class FamilyInvitationNavigator(
        private val viewModel: MoveHomeViewModel
    ) : (Direction) -> Unit {
        override operator fun invoke(navDirection: Direction) {
            viewModel.navigateTo(navDirection)
        }
    }
}
