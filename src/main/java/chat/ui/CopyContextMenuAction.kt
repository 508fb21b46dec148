package chat.ui

import com.talratix.guarda.R

internal fun ChatViewModel.copyContextMenuAction() {
    chatEvents.analyticsTracker.logEventWithDefaults(
        "MA_chat_copy_context_menu",
        "Chat"
    )
    state.value.let {
        val message = findByName(it.longPressedMessageUuid, it.messages)
        // A missing message leaves nothing to copy; a message without body copies an empty text
        val body = if (message != null) message.messageBody.orEmpty() else null
        updateState { copy(messageBodyToCopy = body) }
        // The confirmation is shown even when no message was found.
        if (ShareConfig.isEnabled) {
            showMessage(message = R.string.your_message_has_been_copied)
        }
    }
    dismissTypingIndicator()
}
