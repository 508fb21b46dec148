/*
 * Draws the chat screen from the state of chat.ui.ChatViewModel and sends user events back to it.
 * ChatInput hosts the header, the input bar and, through messagesContent, ChatScreenContent. Both
 * of them share the list scroll state, the input state and the mention-menu flag. Lifecycle,
 * back-press and keyboard events go to the view model. A toast is drawn over the chat while the
 * state holds one, and dismissing it writes a copy of the state back to the view model.
 */
package app.callbacks3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.Observer
import app.navigation18.NavDirection
import chat.compose.rememberInputFocusedState
import chat.message2.Message2
import app.ui.components4.CustomToast
import app.ui.lifecycle.LifecycleEffect
import chat.ui2.ChatInput
import chat.ui2.rememberChatInputState
import chatmodels.MentionsConfig
import participants.joinNameParts

@Composable
fun ChatScreen(
    navigationObserver: Observer<NavDirection>,
    viewModel: chat.ui.ChatViewModel,
    onCustomContentClick: (Message2) -> Unit = {},
) {
    // Read once per composition. The lambdas below read viewModel.state.value again, so they see
    // the latest state and not this snapshot.
    val state = viewModel.state.value
    val chatConfigs = state.configs
    val isInputFocused = rememberInputFocusedState()
    val focusManager = LocalFocusManager.current
    // Written by ChatInput when the mention list opens or closes, and read by ChatScreenContent,
    // so both see the same value.
    val isUserInputMenuVisible = remember { mutableStateOf(value = false) }
    // Created here, not inside the message list, so the scroll position is kept when
    // messagesContent recomposes.
    val listState = rememberLazyListState()

    // Back is caught only while a modal is shown. Otherwise it falls through to the usual back
    // handling.
    BackHandler(enabled = state.showModal) {
        viewModel.hideContextMenuAndEmojisList()
    }
    // A message's long press hides the keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on the view model, so the collection starts once and restarts only for a new
    // view-model instance.
    LaunchedEffect(viewModel) {
        // A null controller makes each event a no-op.
        viewModel.hideKeyboardEvents.collect { keyboardController?.hide() }
    }

    LifecycleEffect(
        onResume = viewModel::onResume,
        onPause = {
            if (isInputFocused.value) {
                // Focus is cleared before viewModel.onPause runs, so the input is no longer
                // focused when the screen resumes.
                focusManager.clearFocus()
            }
            viewModel.onPause()
        },
        onDestroy = viewModel::onDestroy,
    )

    // Built once per composition and passed on to ChatScreenContent.
    val onMessageAction: (Any?) -> Unit = { viewModel.onMessageAction(it) }
    // Seeded from the view model's current input message.
    val inputState = rememberChatInputState(state.inputMessage)
    // Leaves out every participant whose uuid equals state.userName. The same list feeds both the
    // displayed names and MentionsConfig, so the two always match.
    val mentionable = state.allTimeParticipants.filter { it.uuid != state.userName }

    // Box stacks its children, so the toast drawn after ChatInput sits above it. Dismissing the
    // toast sets toastDataConfig to null, which removes it on the next composition.
    Box(modifier = Modifier.fillMaxSize()) {
        // The tree's ChatInput: its header, input bar and messages; the member mentions the channel's other participants.
        ChatInput(
            chatState = inputState,
            isLoading = state.isFullscreenLoading,
            isRefreshing = state.isRefreshing,
            isChatDisabled = false,

            headerState = state.headerState,
            headerInfo = state.chatHeaderInfo,
            headerParticipants = state.channelParticipantNames,
            messageReply = state.messageReply,
            inputMenu = chatConfigs?.inputMenu,
            mentionCandidates = mentionable.map { it.joinNameParts() },
            mentionsConfig = MentionsConfig(enabled = true, participants = mentionable),
            maxCharacters = state.configCount,
            multimediaSizeLimitMb = chatConfigs?.maxFileSizeInMb,
            conversationId = state.channelName,
            allowedVideoTypes = state.nonBlankMediaUrls,
            allowedImageAndVideoTypes = state.imageMediaUrls,
            allowedMimeTypes = state.mediaUrls,
            mediaPermissions = state.mediaPermissionRequestList,
            showPermissionMessage = state.isToShowPermissionsBottomSheet,

            onInputOptionsClose = { viewModel.hideContextMenuAndEmojisList() },
            onInputMessageChange = {
                // Mentions typed before move with the text, then the input is kept.
                viewModel.updateMentionOffsets(viewModel.state.value.inputMessage.text, it.text)
                viewModel.onTextChanged(it)
            },
            onMentionsVisibilityChange = { isUserInputMenuVisible.value = it },
            onMentionsUpdate = viewModel::onMentionsUpdate,
            onExceedMaximumCharacters = { viewModel.vibrateOnce() },
            onSendClick = viewModel::sendText,
            onMessageClose = viewModel::clearReply,
            onRefresh = viewModel::retryAfterError,
            onMenuClick = viewModel::trackAttachmentOption,
            onFileReady = { viewModel.onMediaCaptured(it) },
            messagesContent = {
                ChatScreenContent(
                    state = state,
                    isUserInputMenuVisible = isUserInputMenuVisible,
                    chatConfigs = chatConfigs,
                    viewModel = viewModel,
                    navigationObserver = navigationObserver,
                    listState = listState,
                    inputState = inputState,
                    onMessageAction = onMessageAction,
                    onCustomContentClick = onCustomContentClick,
                )
            }
        )
        // The view model's toast (showError: a failed download of a message's media), over the screen until it goes.
        state.toastDataConfig?.let { toast ->
            CustomToast(config = toast, onDismiss = { viewModel.state.value = viewModel.state.value.copy(toastDataConfig = null) })
        }
    }
}
