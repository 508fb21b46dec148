/*
 * Sends each update of thinking participants into updateTypingParticipants.
 */
package chat.ui


suspend fun ChatViewModel.collectThinkingEvents() {
    val flow = presenceManager.collectThinkingParticipants()

    flow.collect(::updateTypingParticipants)
}
