/*
 * Immutable chat screen state whose defaults describe an empty, untitled chat with no error, end
 * or sheet.
 */
package chat.phoenix.text

import uistate.UiState

data class PhoenixTextChatUiState(
    val title: String? = null,
    val hasError: Boolean = false,
    val hasEnded: Boolean = false,
    val isInitializationError: Boolean = false,
    val isToShowBottomSheet: Boolean = false,
    val textFieldText: String = "",
    val messages: List<ChatMessage> = listOf(),
) : UiState()
