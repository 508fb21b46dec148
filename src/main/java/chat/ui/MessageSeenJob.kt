package chat.ui

import conversion.toOrgJsonValue
import chat.message2.MessageSeen
import org.json.JSONObject

/**
 * Coroutine body launched from ChatViewModel.onMessageSeen.
 */
internal class MessageSeenJob(
    private val viewModel: ChatViewModel,
    private val seenMessage: MessageSeen,
) {
    /** Sends the seen event, stores its cursor and emits a scroll-to-bottom event when it matches the last received cursor. */
    suspend operator fun invokeSuspend() {
        // A new Json instance is built on every seen event.
        val json = LL.o.a(JsonConfigurator())
        val payload = toOrgJsonValue(
            json.d(
                El.i_2.r(json.b, kotlin.jvm.internal.J_2.b(MessageSeen::class.java)) as GL.m_2<MessageSeen>,
                seenMessage,
            )
        ) as JSONObject
        // The emit result is not checked; the state below is updated either way.
        viewModel.webSocket.emit("conversation:message:seen", payload)
        // Copies the current state so that only markAsSeenMessage changes.
        viewModel.state.value = viewModel.state.value.copy(markAsSeenMessage = seenMessage.cursor)
        val lastMessageCursor = seenMessage.cursor
        // A null channelInfo or cursors gives a null lastReceived, which is passed on unchanged.
        val lastReceived = (viewModel.state.value as ChatUiState).channelInfo?.cursors?.lastReceived
        if (ChatViewModel.isSameUser(lastMessageCursor, lastReceived)) {
            viewModel.scrollToBottomEvents.emit(Unit)
        }
    }

    /** Json builder lambda enabling the builder flag a. */
    private class JsonConfigurator : kotlin.jvm.functions.Function1<LL.c_2, kotlin.Unit> {
        override fun invoke(jsonConfig: LL.c_2) {
            // Only flag a is set here.
            jsonConfig.a = true
        }
    }
}
