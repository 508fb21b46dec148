/*
 * Coroutine block run against the edit profile view model. When the form is flagged for validation
 * and has unsaved changes, it disables saving and requests the confirmation sheet.
 */
package app.profile.edit

import editprofile.EditProfileViewModel
import kotlinx.coroutines.CoroutineScope

class EditProfileNavigationEffect(
    private val viewModel: EditProfileViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(invoke: CoroutineScope) {
        val state = viewModel.state
        // When validation isn't requested, or when there are no unsaved changes, nothing is
        // changed.
        if (!state.value.isToValidateForm) return
        if (state.value.hasUnsavedChanges) {
            val mutableState = viewModel.lazyMutableState.value
            mutableState.value =
                mutableState.value.copy(
                    isSaveEnabled = false,
                    isToShowConfirmationBottomSheet = true,
                )
        }
    }
}
