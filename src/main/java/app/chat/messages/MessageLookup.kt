package app.chat.messages

import chat.message2.Message2
import java.time.Instant
import java.time.ZoneId

/** The loaded message with this uuid, or null when it is not loaded (or the uuid is null). */
fun findMessage(uuid: String?, messages: List<Message2>): Message2? =
    messages.firstOrNull { it.uuid == uuid }

/** The message at this index of the list, or null past its ends. */
fun getMessageAt(messages: List<Message2>, index: Int): Message2? = messages.getOrNull(index)

/** The local calendar day (yyyy-MM-dd) of an ISO-8601 timestamp; the text before its 'T' when it is no instant. */
fun toDayString(timestamp: String): String =
    runCatching { Instant.parse(timestamp).atZone(ZoneId.systemDefault()).toLocalDate().toString() }
        .getOrElse { timestamp.substringBefore('T') }
