package chat.ui

import app.ext.toOrgJsonValue
import chat.message2.MessageReactionSend
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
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
    suspend fun invokeSuspend() {
        // A new Json instance is built on every send, configured by JsonConfigurator.
        val json = Json(builderAction = JsonConfigurator())
        val payload = json.encodeToJsonElement(MessageReactionSend.serializer(), reaction).toOrgJsonValue() as JSONObject
        // Only a Result2.Success result updates the reactions.
        val emitResult = viewModel.webSocket.emit("conversation:message:reaction", arrayOf(payload))
        if (emitResult is Result2.Success) {
            viewModel.updateReactions(emitResult, true)
        } else {
            // Any other result is only logged, with no retry and no state change.
            viewModel.logger.debug("Error collecting reaction: $emitResult")
        }
    }

    /** Json builder lambda: default-valued fields are still sent. */
    private class JsonConfigurator : Function1<JsonBuilder, Unit> {
        override fun invoke(jsonConfig: JsonBuilder) {
            jsonConfig.encodeDefaults = true
        }
    }
}
