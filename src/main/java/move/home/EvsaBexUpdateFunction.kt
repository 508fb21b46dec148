/*
 * Builds a new MoveHomeUiState in which the first referral action whose referral type matches
 * referralType is replaced by its withSubmitting(success) result. The other actions and fields are
 * kept as they are.
 */
package move.home

import com.talratix.guarda.referral.program.logic.domain.ReferralType

class EvsaBexUpdateFunction(
    @JvmField val referralType: ReferralType,
    @JvmField val success: Boolean,
) : (MoveHomeUiState) -> MoveHomeUiState {
    override fun invoke(moveHomeUiState: MoveHomeUiState): MoveHomeUiState {
        val arrayList = moveHomeUiState.referralActions.toMutableList()
        val evsaBex = arrayList.firstOrNull { it.action.referralType == referralType }
        // When no action matches, the state is still copied, with an unchanged list.
        if (evsaBex != null) {
            arrayList[arrayList.indexOf(evsaBex)] = evsaBex.withSubmitting(success)
        }
        return moveHomeUiState.copy(referralActions = arrayList)
    }
}
