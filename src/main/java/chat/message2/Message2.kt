/*
 * Plain data holder for one chat message: its identity, author, send time and state, plus optional
 * channel, body, reply, reactions, media and display fields. Unlike the other types in this
 * package, it carries no @Serializable annotation or serial names.
 */
package chat.message2

import app.chat.domain.Attachment
import app.chat.domain.ChatCapturedMediaItem
import app.chat.domain.ChatConfigs
import app.chat.domain.ChatItem
import com.talratix.guarda.chat.logic.domain.message.MessageReaction
import com.talratix.guarda.chat.logic.domain.message.MessageState
import com.talratix.guarda.chat.logic.domain.message.SeparatorType

/**
 * Only uuid, authorId, messageBody, sentAt and state lack defaults, so every construction must
 * pass them, though messageBody may be null; reactions defaults to an empty list rather than null.
 */
data class Message2(
    val uuid: String,
    val authorId: String,
    val channelUuid: String? = null,
    val messageBody: String?,
    val sentAt: String,
    val highRiskConversationAt: String? = null,
    val position: String? = null,
    val senderInfo: MessageSenderInfo? = null,
    val avatarImageUrl: String? = null,
    val imageUrl: String? = null,
    val actionText: String? = null,
    val configs: ChatConfigs? = null,
    val state: MessageState,
    val messageReply: MessageReply? = null,
    val separatorType: List<SeparatorType>? = null,
    val customType: ChatItem? = null,
    val reactions: List<MessageReaction> = listOf(),
    val filesUuids: List<String>? = null,
    val media: Attachment? = null,
    val chatCapturedMediaItem: ChatCapturedMediaItem? = null,
) {
    /**
     * Replaces the generated toString so it prints the label Message instead of Message2, listing
     * all twenty fields in declaration order.
     */
    override fun toString(): String =
        "Message(uuid=$uuid, authorId=$authorId, channelUuid=$channelUuid, messageBody=$messageBody, " +
            "sentAt=$sentAt, highRiskConversationAt=$highRiskConversationAt, position=$position, " +
            "senderInfo=$senderInfo, avatarImageUrl=$avatarImageUrl, imageUrl=$imageUrl, " +
            "actionText=$actionText, configs=$configs, state=$state, messageReply=$messageReply, " +
            "separatorType=$separatorType, customType=$customType, reactions=$reactions, " +
            "filesUuids=$filesUuids, media=$media, chatCapturedMediaItem=$chatCapturedMediaItem)"
}
