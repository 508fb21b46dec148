/*
 * Reducer that raises a toast on the chat screen. It replaces any previous toast config with one
 * whose showToast is always true, carrying the given number, text and dismissibility.
 */
package chat.ui

import app.ui.components4.ToastDataConfig

class NotificationStateUpdate(
    private val count: Int,
    private val title: String,
    private val isChecked: Boolean,
) : (ChatUiState) -> ChatUiState {
    override fun invoke(state: ChatUiState): ChatUiState =
        state.copy(
            toastDataConfig =
                ToastDataConfig(
                    number = count,
                    text = title,
                    showToast = true,
                    isToastDismissible = isChecked,
                ),
        )
}
