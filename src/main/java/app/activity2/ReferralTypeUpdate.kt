/*
 * Reducer that sets isSubmitting to enabled on the referral drawer action whose type matches
 * referralType. It returns the state with a new ReferralProgramDrawerInfo that keeps the same
 * title and description.
 */
package app.activity2

import com.talratix.guarda.referral.program.logic.domain.ReferralType
import referral.program.ReferralProgramDrawerInfo
import referral.program2.ReferralProgramActionUI as EvsaBexUi

class ReferralTypeUpdate(
    private val referralType: ReferralType,
    private val enabled: Boolean
) : (ProfileUiState) -> ProfileUiState {
    override fun invoke(state: ProfileUiState): ProfileUiState {
        val drawerInfo = state.referralProgramDrawerInfo
        val updatedActions =
            drawerInfo.referralActions.toMutableList()
        val actionToUpdate =
            updatedActions.firstOrNull { it.action.type == referralType }
        // Only the first matching action changes. If none matches, the drawer is still rebuilt
        // with the same actions.
        if (actionToUpdate != null) {
            val index = updatedActions.indexOf(actionToUpdate)
            updatedActions[index] = actionToUpdate.copy(isSubmitting = enabled)
        }
        return state.copy(
            referralProgramDrawerInfo = ReferralProgramDrawerInfo(
                drawerInfo.title,
                drawerInfo.description,
                updatedActions
            )
        )
    }
}
