/*
 * Replaces any earlier toast config with a visible one that uses itemId as the message resource
 * id, so isToastVisible becomes true.
 */
package academy.ui2

import app.ui.components4.ToastDataConfig

class ShowToastUpdate(val itemId: Int, val isError: Boolean) : (AcademyUiState) -> AcademyUiState {
    override fun invoke(state: AcademyUiState): AcademyUiState {
        return state.copy(
            toastDataConfig = ToastDataConfig(
                messageResId = itemId,
                isVisible = true,
                isError = isError
            )
        )
    }
}
