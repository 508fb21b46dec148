/*
 * Same flow as the colleague invite: the referral manager gets the type and code and answers
 * through HomeViewModel callbacks.
 */
package app.home.viewmodel

import com.talratix.guarda.referral.program.logic.domain.ReferralType

internal class InviteFamilyButtonClickCoroutine(
    private val viewModel: HomeViewModel,
    private val referralType: ReferralType,
    private val code: String,
) {
    suspend fun invoke() {
        // Loading and failure both go to the shared referral-program handlers, and success goes to
        // the create-plan confirmation.
        viewModel.referralProgramManager.getReferralInformation(
            referralType = referralType,
            onFailure = viewModel::onReferralProgramsFailure,
            code = code,
            onSuccess = viewModel::navigateToCreatePlanConfirmation,
            onLoading = viewModel::onReferralProgramsLoading,
            navigate = viewModel::navigateTo,
        )
    }
}
