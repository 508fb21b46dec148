/*
 * Describes one channel member: uuid, participant type, and optional name parts, picture, bio map,
 * cursors and removal time.
 */
package app.chat.domain

import com.talratix.guarda.chat.logic.conversationlist.ParticipantType

data class ChatChannelParticipant(
    val uuid: String,
    val firstName: String?,
    val lastName: String?,
    val pictureUrl: String?,
    val type: ParticipantType,
    val bio: Map<String, String>?,
    val cursors: ChatChannelCursors?,
    val removedAt: String?,
)
