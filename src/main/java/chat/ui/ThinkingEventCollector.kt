package chat.ui

import work.unfinished.CoroutineUtils

/**
 * Thinking participants share updateTypingParticipants with typing events.
 */
suspend fun ChatViewModel.collectThinkingEvents() {
    val flow = presenceManager.collectThinkingParticipants()

    CoroutineUtils.collect(flow, ::updateTypingParticipants)
}
