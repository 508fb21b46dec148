/*
 * Saves the referral through remote config and navigates to the referral screen only on a
 * successful result; any other result is ignored.
 */
package weekly.report

import event.ViewEvent
import app.result.Result2
import referral2.ReferralInformationAction

internal suspend fun onMultiModeReferralContinuation(
    viewModel: SyteNixViewModel,
    referral: ReferralInformationAction,
) {
    val result = viewModel.remoteConfig.saveEvsaBex(referral)
    if (result is Result2.Success) {
        viewModel.navigateTo(ViewEvent.Referral)
    }
    return
}
