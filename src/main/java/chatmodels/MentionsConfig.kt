package chatmodels

import app.chat.domain.ChatChannelParticipant

/** Whether the chat input offers mentions, and of whom. */
data class MentionsConfig(
    val enabled: Boolean,
    val participants: List<ChatChannelParticipant>?,
)
