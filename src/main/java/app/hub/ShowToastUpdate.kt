/*
 * Reducer that sets the hub toast to the given message resource and visibility and leaves every
 * other state field unchanged.
 */
package app.hub

import app.ui.components4.ToastDataConfig

internal class ShowToastUpdate(
    private val messageId: Int,
    private val visible: Boolean,
) : (HubUiState) -> HubUiState {
    /**
     * Replaces any earlier toast.
     */
    override fun invoke(state: HubUiState) = state.copy(
        toastDataConfig = ToastDataConfig(messageResId = messageId, isVisible = visible),
    )
}
