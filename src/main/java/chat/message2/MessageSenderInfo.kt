/*
 * Sender display details: name must be passed, picture and type default to null, and isLoggedUser
 * defaults to false.
 */
package chat.message2

import com.talratix.guarda.chat.logic.conversationlist.ParticipantType

data class MessageSenderInfo(
    val name: String?,
    val pictureUrl: String? = null,
    val isLoggedUser: Boolean = false,
    val type: ParticipantType? = null
)
