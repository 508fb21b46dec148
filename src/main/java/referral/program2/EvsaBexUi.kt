/*
 * Holds the state of one referral action card: its action, whether it is submitting, and its icon.
 */
package referral.program2

import app.referral.EvsaBex as ReferralInformationAction

data class ReferralProgramActionUI(
    val isSubmitting: Boolean = false,
    val action: ReferralInformationAction = ReferralInformationAction(null, null, null),
    val actionButtonIconRes: Int = -1
)
