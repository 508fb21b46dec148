/*
 * Switches the chat header into context-menu mode for a long-pressed message, storing that
 * message's id and whether the emoji list should appear.
 */
package chat.ui

import com.talratix.guarda.chat.ui.components.header.HeaderState

class ContextMenuStateUpdate(
    private val enabled: Boolean,
    private val referenceId: String?,
) : (ChatUiState) -> ChatUiState {
    override fun invoke(state: ChatUiState): ChatUiState =
        state.copy(
            isToShowEmojiList = enabled,
            longPressedMessageUuid = referenceId,
            headerState = HeaderState.CONTEXT_MENU,
        )
}
