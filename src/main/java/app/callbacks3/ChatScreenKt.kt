package app.callbacks3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.B_2
import chat.compose.rememberInputFocusedState
import chat.effects.LifecycleEffect
import chat.ui2.ChatInput
import chat.ui2.rememberChatInputState

/**
 * Builds the chat screen: ChatInput hosts the message list through contentAfterInput, and every
 * user action is forwarded to viewModel.
 */
@Composable
fun ChatScreen(
    navigationObserver: B_2,
    viewModel: ChatViewModel,
) {
    val state = viewModel.state.value
    val chatConfigs = state.configs
    val isInputFocused = rememberInputFocusedState()
    val focusManager = LocalFocusManager.current
    // Remembered so it survives recomposition. ChatInput writes it through
    // onUserInputMenuVisibilityChange, and ChatScreenContent gets the same state object, not a
    // copy of its value.
    val isUserInputMenuVisible = remember { mutableStateOf(value = false) }
    // Held here rather than inside the content lambda, so the scroll position survives
    // recomposition of the list content.
    val listState = rememberLazyListState()

    // Back is intercepted only while a modal is shown, and then closes the context menu and emoji
    // list. Otherwise back goes to normal navigation.
    BackHandler(enabled = state.showModal) {
        viewModel.hideContextMenuAndEmojisList()
    }

    LifecycleEffect(
        onResume = viewModel::onResume,
        onPause = {
            if (isInputFocused.value) {
                // Focus is cleared before viewModel.onPause runs, so the input does not stay
                // focused while the screen is paused.
                focusManager.clearFocus()
            }
            viewModel.onPause()
        },
        onDestroy = viewModel::onDestroy,
    )

    // One lambda is passed to both ChatInput and ChatScreenContent, so message actions from either
    // place take the same path.
    val onMessageAction: (Any?) -> Unit = { viewModel.onMessageAction(it) }
    // The same inputState goes to ChatInput and ChatScreenContent, so both work on one input
    // state.
    val inputState = rememberChatInputState(state.inputMessage)

    Box(modifier = Modifier.fillMaxSize()) {
        ChatInput(

            contentBeforeInput = null,
            inputState = inputState,

            chatRefreshLayoutIsRefreshing = state.isRefreshing,
            hasNoMessages = state.hasNoMessages,
            shouldShowEmoji = state.isToShowEmojiList,
            shouldHideCompletely = false,
            isInputHidden = state.isToShowEmojiList,

            headerState = state.headerState,
            dataConfig = state.toastDataConfig,
            modalData = null,

            showContextActionsSheet = false,

            mediaUrls = state.mediaUrls,
            chatHeaderInfo = state.chatHeaderInfo,

            messageReply = state.messageReply,
            mentionableList = state.allTimeParticipants,
            channelParticipantNames = state.channelParticipantNames,
            notificationsBanner = chatConfigs?.notificationsBanner,
            lastSeenCursor = state.lastSeenCursor,
            clipboardText = state.messageClipboardText,
            chatLastSeenUiHelper = null,

            defaultHeaderActionsList = state.defaultHeaderActionsList,
            shouldFreezeList = state.isConversationList,
            contextActionsList = state.contextMenuHeaderActionsList,
            mediaAllowedFileTypes = chatConfigs?.allowedFileTypes,
            messagesExternalIds = state.messagesWithText,
            mediaPermissionRequestList = state.mediaPermissionRequestList,
            messagesExternalIdsWithAttachments = state.imageMediaUrls,
            messagesExternalIdsWithMedia = state.nonBlankMediaUrls,

            onHideMediaSelectorView = { viewModel.hideContextMenuAndEmojisList() },
            onInputMessageChange = viewModel::onInputMessageChange,
            onAddMention = viewModel::onAddMention,
            onMentionsUpdated = viewModel::onMentionsUpdate,
            onExceedMaximumCharacters = viewModel::onExceedMaximumCharacters,
            onSendMessage = viewModel::onSendClick,
            onMessageClosed = viewModel::onMessageClose,
            onMessageRetryClick = viewModel::onRefresh,
            onShowRefreshToast = viewModel::onHideToast,
            onMessagesListClick = viewModel::hideContextMenuAndEmojisList,
            onTextCopiedToClipboard = viewModel::onTextCopiedToClipboard,
            onMediaActionsClick = null,
            onUserInputMenuVisibilityChange = { isUserInputMenuVisible.value = it },
            onMessageAction = onMessageAction,
            onMediaCaptured = viewModel::onMediaCaptured,
            onMediaMaxSize = viewModel::onMediaMaxSize,
            onUserInputMenuClick = viewModel::onChatInputOptionClick,

            contentAfterInput = {
                ChatScreenContent(
                    state = state,
                    isUserInputMenuVisible = isUserInputMenuVisible,
                    chatConfigs = chatConfigs,
                    viewModel = viewModel,
                    navigationObserver = navigationObserver,
                    listState = listState,
                    inputState = inputState,
                    onMessageAction = onMessageAction,
                )
            }
        )
    }
}
