/*
 * Reducer that shows a visible, non-error toast for messageResId and leaves every other field
 * unchanged.
 */
package app.activity2

import app.ui.components4.ToastDataConfig

class ShowToast(
    private val messageResId: Int
) : (ProfileUiState) -> ProfileUiState {
    override fun invoke(state: ProfileUiState): ProfileUiState {
        return state.copy(
            toastDataConfig = ToastDataConfig(messageResId, isVisible = true, isError = false)
        )
    }
}
