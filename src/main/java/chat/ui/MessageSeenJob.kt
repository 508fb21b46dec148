package chat.ui

import app.ext.toOrgJsonValue
import chat.message2.MessageSeen
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import org.json.JSONObject

/**
 * Coroutine body launched from ChatViewModel.onMessageSeen.
 */
internal class MessageSeenJob(
    private val viewModel: ChatViewModel,
    private val seenMessage: MessageSeen,
) {
    /** Sends the seen event, stores its cursor and emits a scroll-to-bottom event when it matches the last received cursor. */
    suspend fun invokeSuspend() {
        // A new Json instance is built on every seen event.
        val json = Json { encodeDefaults = true }
        val payload = json.encodeToJsonElement(seenMessage).toOrgJsonValue() as JSONObject
        // The emit result is not checked; the state below is updated either way.
        viewModel.webSocket.emit("conversation:message:seen", arrayOf(payload))
        // Only the seen cursor of the state changes.
        viewModel.updateState { copy(lastSeenCursor = seenMessage.cursor) }
        val lastMessageCursor = seenMessage.cursor
        // A null channelInfo or cursors gives a null lastReceived, which is passed on unchanged.
        val lastReceived = viewModel.state.value.channelInfo?.cursors?.lastReceived
        if (viewModel.isSameCursor(lastMessageCursor, lastReceived)) {
            viewModel.scrollToBottomEvents.emit(Unit)
        }
    }
}
