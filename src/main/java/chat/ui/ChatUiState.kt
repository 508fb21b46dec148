/*
 * Holds the whole chat screen state as an immutable value. Changes are made by copying it, as the
 * state lambdas do. The class body derives read-only values from user, configs, channelInfo,
 * chatErrorState and the emoji and long-press flags. These values are computed in the constructor,
 * and copy calls the constructor, so each copy recomputes them from its own fields.
 */
package chat.ui

import androidx.compose.ui.text.AnnotatedString
import app.chat.domain.ChatChannel
import app.chat.domain.ChatChannelParticipant
import app.chat.domain.ChatConfigs
import app.chat.header.ChatHeaderInfo
import app.chat.header.HeaderAction
import chat.message2.Cursor2
import chat.message2.Message2
import chat.message2.MessageReply
import participants.joinNameParts
import chat.pinnedaction.PinnedAction
import app.media.isVideoMimeType
import app.ui.components4.ToastDataConfig
import uistate.UiState
import com.talratix.guarda.chat.logic.configs.InputMenuOption
import com.talratix.guarda.chat.ui.components.header.HeaderState
import com.talratix.guarda.chat.ui.domain.ChatErrorState
import user.User as User2

/**
 * Every parameter has a default, so ChatUiState() is a valid empty state: it has no user and no
 * messages, the header is in HEADER mode and all Boolean flags are false.
 */
data class ChatUiState(
    val user: User2? = null,
    val messageScrollToPosition: String? = null,
    val sentMessageScrollCounter: Int = 0,
    val inputMessage: AnnotatedString = AnnotatedString(""),
    val messages: List<Message2> = emptyList(),
    val messageReply: MessageReply? = null,
    val typingParticipantsImageUrls: List<String> = emptyList(),
    val configs: ChatConfigs? = null,
    val channelInfo: ChatChannel? = null,
    val isToShowEmojiList: Boolean = false,
    val longPressedMessageUuid: String? = null,
    val isFullscreenLoading: Boolean = false,
    val isNotificationsBannerVisible: Boolean = false,
    val toastDataConfig: ToastDataConfig? = null,
    val lastSeenCursor: Cursor2? = null,
    val isToScrollToBottom: Boolean = false,
    val chatErrorState: ChatErrorState? = null,
    val isRefreshing: Boolean = false,
    val hasNoMessages: Boolean = false,
    val headerState: HeaderState = HeaderState.HEADER,
    val defaultHeaderActionsList: List<HeaderAction>? = null,
    val contextMenuHeaderActionsList: List<HeaderAction>? = null,
    val messageClipboardText: String? = null,
    val chatHeaderInfo: ChatHeaderInfo? = null,
    val isMessageListLoadingVisible: Boolean = false,
    val isToShowPermissionsBottomSheet: Boolean = false,
    val mediaPermissionRequestList: List<Pair<InputMenuOption, List<String>>>? = null,
    val mediaDirectoryName: String? = null,
    val allTimeParticipants: List<ChatChannelParticipant> = emptyList(),
    val pinnedAction: PinnedAction? = null,
    val hasHighRiskConversation: Boolean? = null,
) : UiState() {
    // Holds the user's id. It is empty when user or its id is null.
    val userName: String = user?.id.orEmpty()
    // Comes from configs.maxMessageLength and stays null until configs is set.
    val configCount: Int? = configs?.maxMessageLength
    // Holds the channel's uuid. It is empty when there is no channel info.
    val channelName: String = channelInfo?.uuid.orEmpty()
    // Keeps only participants whose joined name parts are not blank. The list is empty when
    // channelInfo or its participant list is null.
    val messagesWithText: List<ChatChannelParticipant> = channelInfo?.participants?.filter {
        it.joinNameParts().isNotBlank()
    }.orEmpty()

    // Holds the channel's chat picture URLs, in their existing order.
    val channelParticipantNames: List<String> = channelInfo?.chatPictureUrls.orEmpty()

    // The emoji list or a message's context menu is open; back closes them first.
    val showModal: Boolean = isToShowEmojiList || longPressedMessageUuid != null

    // True only for CONVERSATION_LIST. A null error state gives false.
    val isConversationList: Boolean = chatErrorState == ChatErrorState.CONVERSATION_LIST

    // Holds every allowed file type from configs, with no filter applied.
    val mediaUrls: List<String> = configs?.allowedFileTypes.orEmpty()

    // Video types plus any image type
    val imageMediaUrls: List<String> = configs?.allowedFileTypes?.filter {
        // For example, "image/png" passes by its prefix. A type that is neither video nor starts
        // with "image/" is dropped.
        it.isVideoMimeType() || it.startsWith("image/")
    }.orEmpty()

    // Video types only
    val nonBlankMediaUrls: List<String> = configs?.allowedFileTypes?.filter {
        // Every entry here also passes the imageMediaUrls filter, so this list is a subset of that
        // one.
        it.isVideoMimeType()
    }.orEmpty()
}
