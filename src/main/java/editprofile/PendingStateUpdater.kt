/*
 * Maps the view model's loaded profile into the edit profile state, reading pendingAction when
 * invoked; a null profile leaves picture and both forms null. Index 0, as the view model's init
 * uses, sets animateToPage to 1, and any other index sets it to 0.
 */
package editprofile

import app.profile.mapper.mapToEditProfileState
import app.profile.mapper.mapToProfileSelector

internal class PendingStateUpdater(
    private val index: Int,
    private val viewModel: EditProfileViewModel
) : (EditProfileUiState) -> EditProfileUiState {

    override fun invoke(state: EditProfileUiState): EditProfileUiState {
        val currentPendingAction = viewModel.pendingAction
        return state.copy(
            animateToPage = if (index == 0) 1 else 0,
            picture = currentPendingAction?.user?.picture,
            personalInfoUi = currentPendingAction?.let { it.user.mapToEditProfileState() },
            healthInsuranceUi = currentPendingAction?.let { it.insurance.mapToProfileSelector() },
        )
    }
}
