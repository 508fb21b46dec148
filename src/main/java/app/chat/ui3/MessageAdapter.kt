package app.chat.ui3

import app.chat.domain.ChatCapturedMediaItem

// Bound reference to the view model's media handler
internal class MessageAdapter(private val receiver: MonaLisaChatViewModel) : (ChatCapturedMediaItem) -> Unit {
    /**
     * Forwards each captured item without checking isLoaded.
     */
    override fun invoke(p0: ChatCapturedMediaItem) { receiver.onMediaCaptured(p0) }
}
