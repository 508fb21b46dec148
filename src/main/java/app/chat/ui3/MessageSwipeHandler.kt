package app.chat.ui3

import chat.message2.Message2
import chat.ui.SwipeReplyAction

// Bound reference to onMessageSwiped; the reply is skipped while isLoaded is set
internal class MessageSwipeHandler(private val receiver: MonaLisaChatViewModel) : (Message2) -> Unit {
    override fun invoke(p0: Message2) {
        // The action is built but runs only while isLoaded is false, so swipes made while blocked
        // are dropped.
        val action = SwipeReplyAction(true, receiver, p0)
        if (!receiver.isLoaded) {
            action.invoke()
        }
    }
}
