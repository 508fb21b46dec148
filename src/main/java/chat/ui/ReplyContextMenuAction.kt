/*
 * Starts a reply to the long-pressed message from its context menu, then dismisses the typing
 * indicator. It reuses SwipeReplyAction with swipe logging turned off.
 */
package chat.ui

import app.chat.messages.findMessage

internal fun ChatViewModel.replyContextMenuAction() {
    chatEvents.tracker.logEventWithDefaults(
        "MA_chat_reply_context_menu",
        "Chat"
    )
    state.value.let {
        val replyAction = SwipeReplyAction(
            logSwipe = false,
            viewModel = this,
            message = findMessage(it.longPressedMessageUuid, it.messages)
        )
        // The reply runs only while isLoaded is false.
        if (!isLoaded) replyAction()
    }
    dismissTypingIndicator()
}
