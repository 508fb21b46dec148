/*
 * Drops all entries matching the event's user, then passes the rest to prepend while typing is
 * true.
 */
package app.chat.socket

import app.chat.domain.IncomingTypingEvent

internal val TypingParticipantsFilter: (List<String>, IncomingTypingEvent) -> List<String> =
  { participants, event ->
    val updated = participants.filter { it != event.userUuid }
    if (event.isTyping) updated.prepend(event.userUuid) else updated
  }
