package chat.ui

internal fun ChatViewModel.replyContextMenuAction() {
    chatEvents.analyticsTracker.logEventWithDefaults(
        "MA_chat_reply_context_menu",
        "Chat"
    )
    // The long-pressed message may not be found, so message can be null.
    state.value.let {
        val replyAction = swipeReplyAction(
            isPrivate = false,
            viewModel = this,
            message = findByName(it.longPressedMessageUuid, it.messages)
        )
        // The reply runs only while isLoaded is false.
        if (!isLoaded) replyAction()
    }
    dismissTypingIndicator()
}
