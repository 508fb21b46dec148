package chat.ui

import conversion.toOrgJsonValue
import app.chipper2.EventLogger
import chat.message2.MessageReactionSend
import org.json.JSONObject
import app.result.Result2

/**
 * Coroutine body launched from ChatViewModel.onMessageReactionSend.
 */
internal class MessageReactionSendJob(
    private val viewModel: ChatViewModel,
    private val reaction: MessageReactionSend,
) {
    /** Sends the reaction over the socket and applies a successful result. */
    suspend operator fun invokeSuspend() {
        // A new Json instance is built on every send, configured by JsonConfigurator.
        val json = LL.o.a(JsonConfigurator())
        val payload = toOrgJsonValue(
            json.d(
                El.i_2.r(json.b, kotlin.jvm.internal.J_2.b(MessageReactionSend::class.java)) as GL.m_2<MessageReactionSend>,
                reaction,
            )
        ) as JSONObject
        // Only a Result2.Success result updates the reactions.
        val emitResult = viewModel.webSocket.emit("conversation:message:reaction", payload)
        if (emitResult is Result2.Success<*>) {
            viewModel.updateReactions(emitResult, true)
        } else {
            // Any other result is only logged, with no retry and no state change.
            viewModel.logger.debug("Error collecting reaction: $emitResult")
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
