package app.chat.preview

import androidx.lifecycle.Observer
import chat.events.MessageEvent

/**
 * Observer que ignora os eventos recebidos.
 */
class ChatEventObserver : Observer<MessageEvent> {
    /**
     * Left empty so the preview can give MessageList an observer without reacting to any event.
     */
    override fun onChanged(value: MessageEvent) {
    }
}
