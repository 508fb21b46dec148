package app.callbacks3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import app.chat.domain.Attachment
import app.chat.domain.ChatItem
import chat.message2.Message2
import app.chat.media.ImageThumbnail
import app.chat.media.MediaInfoRow
import app.chat.media.MessageMediaViewModel
import app.chat.domain.ChatConfigs
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.ui.avatars.showEmojiList
import app.navigation18.NavDirection
import chat.ui.ChatUiState
import com.talratix.guarda.R
import chat.ui2.ChatState
import chat.ui2.ScrollToBottomButton
import chat.ui2.ScrollToMessage
import com.talratix.guarda.chat.logic.domain.message.MessageState
import kotlinx.coroutines.flow.distinctUntilChanged
import mention.MentionAnnotator

/**
 * The chat screen's messages, newest at the bottom: the member's on the right, the care team's on the left. The newest
 * one in view counts as read, the top of the list loads older messages, mentions show as names, and a message that
 * failed to send is tapped to send it again; a message's reactions show under it, and a long press on it opens the
 * emoji list to react with.
 */
@Composable
internal fun ChatScreenContent(
    state: ChatUiState,
    isUserInputMenuVisible: MutableState<Boolean>,
    chatConfigs: ChatConfigs?,
    viewModel: chat.ui.ChatViewModel,
    navigationObserver: Observer<NavDirection>,
    listState: LazyListState,
    inputState: ChatState,
    onMessageAction: (Any?) -> Unit,
    onCustomContentClick: (Message2) -> Unit,
) {
    // With reverseLayout, index 0 is the newest message.
    val messages = state.messages.asReversed()
    LaunchedEffect(viewModel) {
        viewModel.scrollToBottomFlow.collect { if (listState.layoutInfo.totalItemsCount > 0) listState.animateScrollToItem(0) }
    }
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.distinctUntilChanged().collect { viewModel.setSelectedIndex(it) }
    }
    LaunchedEffect(listState) {
        snapshotFlow {
            val info = listState.layoutInfo
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 1
        }.distinctUntilChanged().collect { atTop -> if (atTop) viewModel.loadOlderMessages() }
    }
    // The scroll-to-bottom (ScrollToBottomJob) or a jump to a replied-to message (MessageReplyClickJob, whose history
    // names the message) asks for its message: the list goes there (the first commit's ScrollToMessage, by position)
    // and reports it done.
    val scrollToAnchorInProgress = remember { mutableStateOf(false) }
    val boldMessagePadding = remember { mutableIntStateOf(0) }
    LaunchedEffect(state.isToScrollToBottom, state.messageScrollToPosition) {
        if (!state.isToScrollToBottom && state.messageScrollToPosition == null) return@LaunchedEffect
        ScrollToMessage(messages, state.messageScrollToPosition, scrollToAnchorInProgress, listState, animate = true,
            scrollAnimationCompleted = viewModel::onScrollToBottomFinished, boldMessagePadding, scrollBoldOffset = 0f)
    }
    val isAtBottom = remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
    val colors = LocalAppColors.current
    Box(modifier = Modifier.fillMaxSize()) {
    LazyColumn(state = listState, reverseLayout = true, modifier = Modifier.fillMaxSize()) {
        items(messages, key = { it.uuid }) { message ->
            val mine = message.authorId == state.userName
            val failed = message.state == MessageState.ERROR || message.state == MessageState.UPLOAD_ERROR
            Box(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart,
            ) { Column {
                // A file, an image or a video the message carries: tapped, it is fetched from its download URL (a file
                // opened, an image saved to Pictures, a video played from it); a failed download shows the screen's error toast.
                (message.media as? Attachment.File ?: message.media as? Attachment.Image ?: message.media as? Attachment.Video)?.let { media ->
                    state.mediaDirectoryName?.let { folder ->
                        MessageFile(media, state.userName.orEmpty(), folder, navigationObserver, onShowErrorToast = { viewModel.showError() })
                    }
                }
                // The message it replies to, quoted: tapped, the list jumps to it.
                message.messageReply?.let { reply ->
                    Text(
                        text = reply.messageBody,
                        color = colors.textPrimary,
                        modifier = Modifier
                            .background(colors.cardBackground, RoundedCornerShape(8.dp))
                            .clickable { viewModel.onMessageReplyClick(reply) }
                            .padding(8.dp),
                    )
                }
                // Mentions, sent as {m:UUID}, show as the participant's name.
                Text(
                    text = MentionAnnotator.annotate(colors.accent, message.messageBody.orEmpty(), state.allTimeParticipants),
                    color = if (failed) colors.error else colors.textPrimary,
                    modifier = Modifier
                        .background(if (mine) colors.accentBackground else colors.cardBackground, RoundedCornerShape(12.dp))
                        // A long press opens the message's context menu and emoji list.
                        .combinedClickable(onLongClick = { viewModel.onMessageLongClick(message.uuid) }) {
                            if (failed) onMessageAction(message)
                        }
                        .padding(12.dp),
                )
                // An activity the message offers (an activity card, ChatItem.ChatCard): tapped, the screen's card handler
                // takes it.
                (message.customType as? ChatItem.ChatCard)?.let { card ->
                    Text(
                        text = card.subtitle.orEmpty(),
                        color = colors.textPrimary,
                        modifier = Modifier.padding(top = 4.dp)
                            .background(colors.cardBackground, RoundedCornerShape(12.dp))
                            .clickable { onCustomContentClick(message) }
                            .padding(12.dp),
                    )
                }
                // Its reactions (conversation:message:reaction), one emoji each, the newest first.
                message.reactions.mapNotNull { it.emoji?.takeIf(String::isNotBlank) }.takeIf { it.isNotEmpty() }
                    ?.let { Text(it.joinToString(" "), modifier = Modifier.padding(horizontal = 8.dp)) }
                // The long-pressed message's emoji list (the configs' reactions); a tapped emoji is sent as her reaction.
                if (state.isToShowEmojiList && state.longPressedMessageUuid == message.uuid) {
                    showEmojiList(
                        modifier = Modifier.padding(top = 4.dp),
                        emojis = chatConfigs?.emojis?.smallList.orEmpty(),
                        selectedEmojiState = message.reactions.firstOrNull { it.userUuid == state.userName }?.emoji.orEmpty(),
                        onEmojiChange = { viewModel.onEmojiClick(message, it) },
                    )
                }
            } }
        }
    }
    // The action the care team pinned in the chat (conversation:message:pin:list), over the top of the list.
    state.pinnedAction?.let { pinned ->
        Column(
            modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth().padding(8.dp)
                .background(colors.cardBackground, RoundedCornerShape(12.dp)).padding(12.dp),
        ) {
            Text(pinned.title.orEmpty(), color = colors.textPrimary)
            pinned.subtitle?.let { Text(it, color = colors.textPrimary) }
        }
    }
    // The first commit's button, as its MessageList shows it: not while a reply is being written or the chat loads.
    if (messages.isNotEmpty() && state.messageReply == null && !state.isFullscreenLoading) {
        ScrollToBottomButton(
            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 16.dp),
            visible = !isAtBottom.value,
            onClick = viewModel::onScrollToBottomClick,
        )
    }
    }
}

/**
 * A file or video attachment's row (the first commit's MediaInfoRow), or an image's thumbnail (its ImageThumbnail), over
 * its MessageMediaViewModel, which opens the file once it is downloaded, sends a video's signed URL to its player through
 * the screen's [navigationObserver], and reports a failed download through its toastFlow.
 */
@Composable
private fun MessageFile(file: Attachment, userUuid: String, folder: String, navigationObserver: Observer<NavDirection>, onShowErrorToast: () -> Unit) {
    val mediaViewModel = hiltViewModel<MessageMediaViewModel, MessageMediaViewModel.Factory>(key = "${file.uuid}/$folder") {
        it.create(file, userUuid, folder)
    }
    LaunchedEffect(mediaViewModel) {
        mediaViewModel.toastFlow.collect { onShowErrorToast() }
    }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(mediaViewModel) {
        mediaViewModel.direction.observe(lifecycleOwner, navigationObserver)
        onDispose { mediaViewModel.direction.removeObservers(lifecycleOwner) }
    }
    app.ui.components4.OnLifecycleEvents(onResume = mediaViewModel::onResume)
    LaunchedEffect(mediaViewModel) {
        mediaViewModel.openFileFlow.collect { uri ->
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, uri).addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                mediaViewModel.setMediaStatus(com.talratix.guarda.chat.ui.media.MediaStatus.DEFAULT)
            }
        }
    }
    val mediaState = mediaViewModel.state.value
    if (file is Attachment.File) MediaInfoRow(
        modifier = Modifier.clickable { mediaViewModel.getSignedUrl() },
        isDeleted = false,
        mediaStatus = mediaState.mediaStatus,
        name = file.name,
        extension = file.extension.orEmpty(),
        formattedSize = file.formattedSize,
    )
    if (file is Attachment.Video) MediaInfoRow(
        modifier = Modifier.clickable { mediaViewModel.getSignedUrl() },
        isDeleted = false,
        mediaStatus = mediaState.mediaStatus,
        name = file.title.orEmpty(),
        extension = file.extension.orEmpty(),
        formattedSize = file.formattedSize,
    )
    // With no image found yet, nothing shows.
    if (file is Attachment.Image) mediaState.image?.let { image ->
        val description = stringResource(R.string.media_image, file.fileName)
        ImageThumbnail(
            modifier = Modifier
                .size(width = 200.dp, height = 150.dp)
                .clip(LocalShapes.current.medium)
                .semantics { contentDescription = description }
                .clickable { mediaViewModel.getSignedUrl() },
            image = image,
            mediaStatus = mediaState.mediaStatus,
            contentDescription = description,
        )
    }
}
