/*
 * Sends each typing event into updateTypingParticipants, alongside thinking events.
 */
package chat.ui


suspend fun ChatViewModel.collectTypingEvents() {
    val flow = typingManager.typingEvents()

    flow.collect(::updateTypingParticipants)
}
