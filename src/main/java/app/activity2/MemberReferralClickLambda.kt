/*
 * Fetches referral share information for a member and, on success, opens a share screen built from
 * the returned messages. On success or error it clears both referral navigation flags, the loading
 * flag and the referral sheet. The deep link source is reset afterwards in every case.
 */
package app.activity2

import com.talratix.guarda.R
import app.navigation18.NavDirection
import referral.program.ReferralProgramInfo
import app.result.Result2 as DataResult
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import referral.ReferralResponse

class MemberReferralClickLambda(
    private val viewModel: ProfileViewModel,
    private val memberId: String
) {
    suspend operator fun invoke() {
        val source = viewModel.deepLinkSource
        // Falls back to the profile screen as source when no deep link source was set
        val sourceToUse = if (source.length == 0) "profile" else source
        val result = viewModel.alroRaRepository.getReferralShareInformation(sourceToUse, memberId)
        if (result is DataResult.Success<*>) {
            val referral = result.data as ReferralResponse
            val title = viewModel.stringProvider.getString(R.string.referral_share_message)
            val messages = referral.messages
            // When messages is null, the share message falls back to an empty string and the email
            // subject stays null.
            val shareMessage = messages?.default ?: ""
            val emailSubject = messages?.email
            viewModel.emitReferralNavigation(ReferralType.FAMILY_INVITATION, false)
            viewModel.emitReferralNavigation(ReferralType.MEMBER_INVITATION, false)
            viewModel.state.value = viewModel.state.value
                .copy(
                    referralProgramInfo = viewModel.state.value.referralProgramInfo.withLoading(false)
                )
            viewModel.navigateTo(NavDirection.NavigateToShareDirection(title, shareMessage, emailSubject))
            viewModel.setReferralSheetVisible(false)
        }
        if (result is DataResult.ErrorResult) {
            viewModel.setReferralSheetVisible(false)
            viewModel.emitReferralNavigation(ReferralType.FAMILY_INVITATION, false)
            viewModel.emitReferralNavigation(ReferralType.MEMBER_INVITATION, false)
            viewModel.updateState { copy(referralProgramInfo = referralProgramInfo.withLoading(false)) }
        }
        // Runs after both branches, so a later call without a new deep link source falls back to
        // "profile".
        viewModel.deepLinkSource = ""
    }
}
