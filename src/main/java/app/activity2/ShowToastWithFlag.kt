/*
 * Reducer that shows a visible toast for messageResId, marked as an error when flag is true, and
 * clears full-screen loading.
 */
package app.activity2

import app.ui.components4.ToastDataConfig

class ShowToastWithFlag(
    private val messageResId: Int,
    private val flag: Boolean
) : (ProfileUiState) -> ProfileUiState {
    override fun invoke(state: ProfileUiState): ProfileUiState {
        return state.copy(
            isFullScreenLoading = false,
            toastDataConfig = ToastDataConfig(messageResId, isVisible = true, isError = flag)
        )
    }
}
