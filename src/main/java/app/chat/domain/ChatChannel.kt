/*
 * Immutable channel value holding its texts, picture URLs, optional cursors and participant list.
 */
package app.chat.domain

data class ChatChannel(
    val uuid: String,
    val title: String?,
    val subTitle: String?,
    val highRiskConversationAt: String?,
    val chatPictureUrls: List<String>,
    val cursors: ChatChannelCursors?,
    val participants: List<ChatChannelParticipant>,
)
