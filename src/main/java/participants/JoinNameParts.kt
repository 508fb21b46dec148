package participants

import app.chat.domain.ChatChannelParticipant

/** First and last name joined by a space; missing or blank parts are left out. */
fun ChatChannelParticipant.joinNameParts(): String =
    listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
