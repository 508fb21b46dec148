/*
 * Clears focus once loading is on and no submission is running.
 */
package profile.ui.editprofile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal suspend fun PersonalInfoPageSideEffect(
    isLoading: Boolean,
    isLoadingSubmitsub: MutableState<Boolean>,
    updateProfile: MutableState<Boolean>,
    personalInformationUiState: MutableState<Boolean>,
    bottomSheetState: FocusManager,
) {
    if (!isLoading) return
    if (isLoadingSubmitsub.value) return
    // Both branches clear focus without forcing, so the update and UI flags do not change the
    // result; only the two early returns prevent it.
    if (!isLoadingSubmitsub.value && updateProfile.value && personalInformationUiState.value) {
        bottomSheetState.clearFocus(false)
    } else {
        bottomSheetState.clearFocus(false)
    }
}
