package chat.ui

import work.unfinished.CoroutineUtils

/**
 * Typing events share updateTypingParticipants with thinking participants.
 */
suspend fun ChatViewModel.collectTypingEvents() {
    val flow = typingManager.typingEvents()

    CoroutineUtils.collect(flow, ::updateTypingParticipants)
}
