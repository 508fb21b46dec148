/*
 * Picks what the chat body shows from ChatUiState: a loading placeholder, an empty placeholder, or
 * the message list together with the reply bar and the bottom bar. State values flow from uiState
 * and contextInfo into the list's parameters. User events flow back to ChatViewModel as method
 * references. Link clicks go through actions.openLink, which also receives onTap. One backdrop
 * state is created per composition of the list branch and shared: the list registers as its source
 * and the reply bar receives it.
 */
package app.callbacks3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.B_2
import app.backdrop.backdropSource
import app.backdrop.rememberBackdropState
import app.chat.banners.ChatBottomBar
import app.chat.banners.MessageReplyBar
import app.chat.domain.ChatConfigs
import app.chat.placeholders.EmptyState
import app.chat.placeholders.WelcomeLoading
import app.extensions.orFalse
import chat.ui.ChatUiState
import app.testtags.testTagAsId
import chat.ui2.ChatState
import chat.ui2.MessageList
import t0.m0_2
@Composable
fun ChatScrollContent(
    contentModifier: Modifier,
    paddingValues: PaddingValues,
    uiState: ChatUiState,
    isExpanded: MutableState<Boolean>,
    contextInfo: ChatConfigs?,
    viewModel: ChatViewModel,
    listState: LazyListState,
    scrollBehavior: B_2,
    actions: ChatState,
    onTap: (String) -> Unit,
) {
    // Branch order matters: when isLoading and isEmpty are both true, only WelcomeLoading is
    // shown.
    when {
        // The placeholders apply all sides of paddingValues, while the list below applies only the
        // top and bottom insets.
        uiState.isLoading -> WelcomeLoading(contentModifier.then(Modifier.fillMaxSize()).padding(paddingValues))
        uiState.isEmpty -> EmptyState(contentModifier.then(Modifier.fillMaxSize()).padding(paddingValues))
        else -> {
            // The reply is read once so that the list, the reply bar and the bottom bar all decide
            // visibility from the same value in one composition.
            val reply = uiState.messageReply
            // The same instance is handed to the list modifier as its backdrop source and to
            // MessageReplyBar, which ties the two together.
            val backdropState = rememberBackdropState()
            // The dot indicator is toggled when a reply is pending or a bottom banner exists. A
            // missing contextInfo or memberConfig falls back to members disabled and no allowed
            // ids.
            MessageList(
            modifier = contentModifier
                .testTagAsId("chat_scroll_messages_list")
                .backdropSource(backdropState)
                .padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding())
                .then(Modifier.fillMaxSize()),
                listState = scrollBehavior,
                scrollState = listState,
                channelUuid = uiState.channelUuid,
                isToggleDotIndicator = reply != null || uiState.hasBottomBanner,
                currentUserSwordId = uiState.userName,
                unreadMessagesCount = uiState.unreadMessagesCount,
                messages = uiState.messages,
                allTimeChatParticipants = uiState.allTimeParticipants,
                participants = uiState.participants,
                isToScrollToBottom = uiState.isToScrollToBottom,
                shouldShowModeration = uiState.moderationInfo != null,
                isExpanded = isExpanded.value,
                chatReplyDeactivatedLabelText = uiState.chatReplyDeactivatedLabelText,
                shouldShowUndoDeleteMentionsAndMessagesBanner = uiState.shouldShowUndoDeleteMentionsAndMessagesBanner,
                memberEnabled = contextInfo?.memberConfig?.enabled.orFalse(),
                memberAllowedIds = contextInfo?.memberConfig?.allowedIds ?: emptyList(),
                groupChatStartedBannerVisibility = uiState.groupChatStartedBannerVisibility,
                getGroupChatStartedBannerText = uiState.groupChatStartedBannerText,
                onEmojiClick = viewModel::onEmojiClick,
                onAnimationFinished = viewModel::onAnimationFinished,
                onShowToastForDeletedMessage = viewModel::onShowToastForDeletedMessage,
                onHorizontalDragStarted = viewModel::onStartSwipeToReply,
                onReactionAdded = viewModel::onReactionAdded,
                onDoubleTap = viewModel::onDoubleTapMessage,
                onMessageSwiped = viewModel::onMessageSwiped,
                onOppositeCounterpartMessageGroupTap = viewModel::onTapOppositeCounterpartMessageGroup,
                onAnimatedGifVisibilityChanged = viewModel::onAnimatedGifVisibilityChanged,
                onGroupChatMessageTap = viewModel::onGroupChatMessageTap,
                showUnreadMessagesIndicator = viewModel::showUnreadMessagesIndicator,
                hideUnreadMessagesIndicator = viewModel::hideUnreadMessagesIndicator,
                onMessageTap = viewModel::onTapMessageBubble,
                onUnreadMessagesIndicatorShown = viewModel::onUnreadMessagesIndicatorShown,
                scrollToBottom = viewModel::scrollToBottom,
                onLinkClick = { link ->
                    actions.openLink(link, onTap)
                },
                onShowToast = viewModel::showToast,
            )

            // Every reply field is null when no reply is set, and the visibility flag is then
            // false, so the bar hides.
            MessageReplyBar(
                m0_2.f(Modifier),
                reply?.senderName,
                reply?.text ?: "",
                reply?.imageUrl,
                reply != null,
                backdropState,
                viewModel::onCloseReply,
            )

            // The banner shows only without a pending reply, so it never appears alongside the
            // reply bar. For example, hasBottomBanner true with a reply set shows only the reply
            // bar.
            ChatBottomBar(
                m0_2.f(Modifier),
                true,
                uiState.hasBottomBanner && reply == null,
                viewModel::onBottomBarPrimaryClick,
                viewModel::onBottomBarSecondaryClick,
                viewModel::onBottomBarOptionSelected,
            )
        }
    }
}
