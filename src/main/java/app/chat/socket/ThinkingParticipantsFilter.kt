/*
 * Removes every entry equal to the event's user, then hands the rest to prepend while thinking.
 */
package app.chat.socket

import app.chat.domain.IncomingThinkingEvent

internal val ThinkingParticipantsFilter: (List<String>, IncomingThinkingEvent) -> List<String> =
  { participants, event ->
    val updated = participants.filter { it != event.userUuid }
    if (event.isThinking) updated.prepend(event.userUuid) else updated
  }
