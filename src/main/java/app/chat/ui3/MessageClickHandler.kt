package app.chat.ui3

import chat.message2.Message2
import app.player.ui.ReactionAction

// Bound reference to onEmojiClick; the reaction is skipped while isLoaded is set
internal class MessageClickHandler(
    private val receiver: MonaLisaChatViewModel
) : (Message2, String) -> Unit {
    override fun invoke(p0: Message2, p1: String) {
        // The action is built first but runs only while isLoaded is false, so clicks made while
        // blocked are dropped.
        val action = ReactionAction(p0, receiver, p1, 1)
        if (!receiver.isLoaded) {
            action.invoke()
        }
    }
}
