/*
 * Passes an invite-colleague click to the referral program manager, which reports back only
 * through HomeViewModel callbacks given as function references.
 */
package app.home.viewmodel

import com.talratix.guarda.referral.program.logic.domain.ReferralType

internal class InviteColleagueButtonClickCoroutine(
    private val viewModel: HomeViewModel,
    private val referralType: ReferralType,
    private val code: String,
) {
    suspend fun invoke() {
        // Success goes to the create-plan confirmation, while navigateTo lets the manager route
        // elsewhere on its own.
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
