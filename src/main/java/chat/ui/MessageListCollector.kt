/*
 * Listens for new-message events on the socket and handles each one as it arrives. It decodes the
 * first payload element into a received message and maps it with the current user, channel,
 * configs and all-time participants. Messages that would show nothing, or whose custom type is
 * omitted, are dropped. A kept message becomes the last message, is merged into the list and
 * schedules an unread check.
 */
package chat.ui

import app.chat.mapper.toChatMessage
import app.loki.ui2.isTrue
import app.result.Result2
import chat.message2.Cursor2
import chat.message2.MessageSeen
import com.talratix.guarda.chat.logic.domain.message.MessageReceived
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

suspend fun ChatViewModel.collectMessageList() {
    val flow = webSocket.subscribe("conversation:message:new")

    flow.collect { result ->
        when (result) {
            is Result2.Success -> {
                // Only the first payload element is read, and an empty payload skips the event.
                val data: Any? = result.data.firstOrNull()

                if (data != null) {
                    val received: MessageReceived? = Json { ignoreUnknownKeys = true }
                        .decodeFromString<MessageReceived>(data.toString())

                    if (received == null) {
                        return@collect
                    }

                    val configs = state.value.configs
                    val message = received.toChatMessage(
                        state.value.user,
                        state.value.channelInfo,
                        configs,
                        state.value.allTimeParticipants,
                    )

                    // Example: a blank body with no media and no custom type is dropped, and a
                    // custom type listed in omitCustomTypes is dropped even when the message has a
                    // body.
                    if (
                        (message.messageBody.isNullOrBlank() &&
                        message.media == null &&
                        message.customType == null) ||
                        configs
                            ?.omitCustomTypes
                            ?.contains(received.customType).isTrue()
                    ) {
                        return@collect
                    }

                    lastMessage = message

                    updateMessages(listOf(message))

                    scheduleUnreadCheck()

                    // The message is marked seen, with its own sentAt and position as the cursor,
                    // only when no scroll to unread is pending.
                    if (!needsScrollToUnread) {
                        updateLastMessage(
                            MessageSeen(received.channelUuid, Cursor2(received.sentAt, received.position))
                        )
                        startTypingTimer()
                    }
                }
            }

            else -> {
                // A failed result is only logged, and the next event is still handled.
                logger.debug("Error receiving message: $result")
            }
        }
    }
}
