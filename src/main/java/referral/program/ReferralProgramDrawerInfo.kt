/*
 * Holds a referral drawer's optional title and description plus its actions, all empty by default.
 */
package referral.program

import referral.program2.ReferralProgramActionUI as EvsaBexUi

data class ReferralProgramDrawerInfo(
    val title: String? = null,
    val description: String? = null,
    val referralActions: List<EvsaBexUi> = emptyList(),
)
