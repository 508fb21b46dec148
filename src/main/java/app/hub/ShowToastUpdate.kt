package app.hub

import app.ui.components4.ToastDataConfig

internal class ShowToastUpdate(
    private val messageId: Int,
    private val visible: Boolean,
) : (HubUiState) -> HubUiState {
    /**
     * Replaces any earlier toast, and the icon is always shown.
     */
    override fun invoke(state: HubUiState) = state.copy(
        toastDataConfig = ToastDataConfig(messageId = messageId, showIcon = true, isVisible = visible),
    )
}
