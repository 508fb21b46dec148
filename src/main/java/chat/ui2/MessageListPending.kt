// Lines of the message list (MessageListKt.kt) moved here unchanged: MessageList, MessageItem and the swipe background
// Repository. Their ChatMessage is the state's Message2 under another name but read for permissions and contentType,
// which Message2 lacks; sizes.LocalChatSizes and DefaultChatSizes, theme.LocalChatColors, scroll.ScrollDirectionTracker,
// Dimens' bottomPadding, contentPadding, listVerticalPadding and horizontalPadding, androidx.lifecycle.B and drawable
// 2131231494 stand nowhere; and MessageItem draws no message (its row content is the left-out R8 SwipeableMessageContent).
// They move back into MessageListKt.kt once those are built. This file is not on the build list.

package chat.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.lerp
import androidx.lifecycle.B
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.dimens11.Dimens
import message.ChatMessage
import scroll.ScrollDirectionTracker
import sizes.DefaultChatSizes
import sizes.LocalChatSizes
import theme.LocalChatColors

/**
 * Lays the messages out bottom-up in one LazyColumn, turns scroll positions into the paging and
 * scrolling callbacks, does one initial scroll once messages have loaded, and draws the
 * scroll-to-bottom button over the list.
 */
@Composable
fun MessageList(
    modifier: Modifier,
    navigationObserver: B,
    lazyListState: LazyListState,
    userUuid: String,
    showEmpty: Boolean,
    title: String?,
    unreadCount: Int,
    messages: List<ChatMessage>,
    participants: List<Any>,
    timestamp: Color = LocalChatColors.current.messageBackground,
    typingUsersImageUrls: List<String>,
    topPadding: Dp = Dimens.bottomPadding,
    isLoading: Boolean,
    isSelected: Boolean,
    showScrollToBottom: Boolean,
    messageText: String?,
    isEnabled: Boolean,
    hasDismiss: Boolean,
    emojis: List<String>,
    isAudioEnabled: Boolean,
    headerText: String?,
    onEmojiClick: (ChatMessage, String) -> Unit,
    onMediaClick: () -> Unit,
    onMessageClick: () -> Unit,
    onMessageLongClick: (ChatMessage) -> Unit,
    onCustomContentClick: (ChatMessage) -> Unit,
    onAvatarClick: (ChatMessage) -> Unit,
    onMessageSwiped: (ChatMessage) -> Unit,
    onScrollingDown: () -> Unit,
    onLastVisibleItemIndex: (Int) -> Unit,
    onMessageReplyClick: (ChatMessage) -> Unit,
    onLoadOlderMessages: () -> Unit,
    onLoadNewerMessages: () -> Unit,
    onRetrySendClick: (ChatMessage) -> Unit,
    onScrollToBottomClick: () -> Unit,
    onScrollToBottomFinished: () -> Unit,
    onUpdatePermissionBottomSheet: (Boolean) -> Unit,
    onShowErrorToast: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The list's height in pixels, taken from onSizeChanged; it is 0 until the first layout, and
    // the initial scroll uses half of it to place a message.
    val listHeight = remember { mutableIntStateOf(0) }
    val isInitialScrollDone = remember { mutableStateOf(false) }
    val scrollDirectionTracker = remember { ScrollDirectionTracker(lazyListState) }
    // In the reversed layout index 0 is the newest message at the bottom, so this is true while
    // the newest message is the first visible item.
    val shouldLoadNewer = remember { derivedStateOf { lazyListState.firstVisibleItemIndex == 0 } }
    // Keyed on title, so a new derived state is built whenever title changes; while a title is set
    // it stays false, and the button below then counts as not at the bottom.
    val isAtBottom = remember(title) {
        derivedStateOf { title == null && lazyListState.firstVisibleItemIndex == 0 }
    }

    LaunchedEffect(Unit) {
        // snapshotFlow emits the current value first and then only changes, so onLoadNewerMessages
        // runs at start if the list is already at index 0, and again each time it returns there,
        // not on every frame.
        snapshotFlow { shouldLoadNewer.value }.collect { shouldLoad ->
            if (shouldLoad) onLoadNewerMessages()
        }
    }

    // Reports the last visible item only once the initial scroll has been done.
    LaunchedEffect(isInitialScrollDone.value) {
        // Restarts whenever the flag changes; the run made while it is still false does nothing.
        if (isInitialScrollDone.value) {
            // Collection stops when the owner drops below RESUMED and starts again on resume, when
            // the current last index is reported once more.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // With reverseLayout the last visible item is the topmost one, the oldest on
                // screen; nothing is reported while no item is visible.
                snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                    .collect { index -> if (index != null) onLastVisibleItemIndex(index) }
            }
        }
    }

    val shouldLoadOlder = remember {
        derivedStateOf {
            val layoutInfo = lazyListState.layoutInfo
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // True once the oldest message is on screen: with 20 items and visible indices 14 to
            // 19, 19 >= 19 holds. The totalItemsCount > 0 check keeps an empty list, where 0 >= -1
            // would hold, from asking for older messages.
            layoutInfo.totalItemsCount > 0 && lastVisibleIndex >= layoutInfo.totalItemsCount - 1
        }
    }
    LaunchedEffect(Unit) {
        // Like the newer-message collector, this fires on each change to true, so reaching the top
        // asks for older messages once per arrival.
        snapshotFlow { shouldLoadOlder.value }.collect { shouldLoad ->
            if (shouldLoad) onLoadOlderMessages()
        }
    }

    val isScrollingDown = remember {
        // True only while a scroll is running and the tracker reports the downward direction.
        derivedStateOf { lazyListState.isScrollInProgress && scrollDirectionTracker.isScrollingDown }
    }
    LaunchedEffect(Unit) {
        snapshotFlow { isScrollingDown.value }.collect { scrollingDown ->
            if (scrollingDown) onScrollingDown()
        }
    }

    LaunchedEffect(unreadCount) {
        // Runs when unreadCount changes: with 3 unread, indices 0 to 2 are the unread messages and
        // index 3, the newest read one, is scrolled to.
        if (unreadCount > 0) lazyListState.scrollToItem(unreadCount)
    }

    // The list is laid out bottom-up, so the newest message comes first.
    val reversedMessages = remember(messages) { messages.reversed() }
    // Its raw value is added to the pixel offset of the initial scroll.
    val scrollOffset = LocalChatSizes.current.scrollOffset

    LaunchedEffect(title, isLoading, reversedMessages.isEmpty()) {
        // Waits until loading ends and messages exist, so the scroll is not spent on an empty
        // list.
        if (isLoading || reversedMessages.isEmpty()) return@LaunchedEffect
        val index = reversedMessages.indexOfFirst { it.id == title }
        if (index >= 0) {
            // Shifts the matched item back by half the list height plus scrollOffset, so it sits
            // near the middle and not at the edge: a height of 1200 with a scrollOffset of 40
            // gives -600 + 40 = -560.
            lazyListState.scrollToItem(index, -(listHeight.intValue / 2) + scrollOffset.value.toInt())
        } else {
            // No message has the title's id, or title is null: go to the newest message and report
            // that the bottom was reached.
            lazyListState.scrollToItem(0)
            onScrollToBottomFinished()
        }
        // Only set here, and it stays true, so reporting of the last visible index begins after
        // the first scroll that ran.
        isInitialScrollDone.value = true
    }

    // Forward means toward older items in the reversed layout, so this holds when the oldest item
    // has been reached at the top.
    val isHeaderVisible = remember { derivedStateOf { !lazyListState.canScrollForward } }
    // When it holds, the top padding uses the header's height in place of contentPadding.
    val showHeaderPadding = showEmpty && isHeaderVisible.value

    Box(modifier = modifier) {
        LazyColumn(
            modifier = Modifier.onSizeChanged { listHeight.intValue = it.height },
            state = lazyListState,
            contentPadding = PaddingValues(
                top = (if (showHeaderPadding) DefaultChatSizes.headerHeight else Dimens.contentPadding) +
                    Dimens.listVerticalPadding,
                bottom = Dimens.listVerticalPadding
            ),
            reverseLayout = true
        ) {
            // Items carry no key, so they are matched by position; the avatar shows only on index
            // 0, the newest message, and only while nobody is typing.
            itemsIndexed(reversedMessages) { index, message ->
                MessageItem(
                    navigationObserver = navigationObserver,
                    messageText = userUuid,
                    message = message,
                    participants = participants,
                    timestamp = timestamp,
                    isSelected = isEnabled,
                    isEditable = hasDismiss,
                    title = messageText,
                    isReplyAllowed = isAudioEnabled,
                    showAvatar = index == 0 && typingUsersImageUrls.isEmpty(),
                    messages = emojis,
                    subtitle = headerText,
                    onAvatarClick = onEmojiClick,
                    onClick = onMediaClick,
                    onLongClick = onMessageClick,
                    onDismiss = onMessageLongClick,
                    onSwipe = onCustomContentClick,
                    onRetry = onAvatarClick,
                    onReply = onMessageSwiped,
                    onDelete = onMessageReplyClick,
                    onCopy = onRetrySendClick,
                    onEdit = onUpdatePermissionBottomSheet,
                    onReact = onShowErrorToast
                )
            }
        }
        // The button is composed only when messages exist and neither isSelected nor
        // showScrollToBottom is set; beyond that, its visibility animates on isAtBottom.
        if (messages.isNotEmpty() && !isSelected && !showScrollToBottom) {
            // Its bottom padding adds topPadding to bottomPadding.
            ScrollToBottomButton(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = Dimens.horizontalPadding, bottom = topPadding + Dimens.bottomPadding),
                visible = !isAtBottom.value,
                onClick = onScrollToBottomClick
            )
        }
    }
}

/**
 * Draws one message row inside a swipe box that never settles dismissed, with an overlay and an
 * emoji picker that animate in while title equals the message's id.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalAnimationApi::class)
@Composable
fun MessageItem(
    modifier: Modifier = Modifier,
    navigationObserver: B,
    messageText: String,
    message: ChatMessage,
    participants: List<Any>,
    timestamp: Color,
    isSelected: Boolean,
    isEditable: Boolean,
    title: String?,
    isReplyAllowed: Boolean,
    showAvatar: Boolean,
    messages: List<String>,
    subtitle: String?,
    onAvatarClick: (ChatMessage, String) -> Unit,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onDismiss: (ChatMessage) -> Unit,
    onSwipe: (ChatMessage) -> Unit,
    onRetry: (ChatMessage) -> Unit,
    onReply: (ChatMessage) -> Unit,
    onDelete: (ChatMessage) -> Unit,
    onCopy: (ChatMessage) -> Unit,
    onEdit: (Boolean) -> Unit,
    onReact: () -> Unit
) {
    val density = LocalDensity.current
    val overlayHeight = remember { mutableStateOf(Dimens.contentPadding) }
    val contentOffsetY = remember { mutableFloatStateOf(0f) }
    // Holds half of the picker's measured width, written by its onSizeChanged, and starts at
    // contentPadding before the first measure.
    val pickerWidth = remember { mutableStateOf(Dimens.contentPadding) }
    // Container width in pixels: at 1080 px and density 3 that is 360 dp, halved to 180, before
    // the picker's half-width and bottomPadding are subtracted.
    val screenWidth = LocalWindowInfo.current.containerSize.width
    // Horizontal offset that centres the reactions picker on the screen.
    val pickerOffset = with(density) { screenWidth.toDp() } / 2 - pickerWidth.value - Dimens.bottomPadding

    // Crossing the threshold start-to-end calls onReply, and returning false keeps the box from
    // settling, so the row slides back; with 400 px of travel the threshold is 200 px.
    val swipeState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value == SwipeToDismissBoxValue.StartToEnd) onReply(message)
            false
        },
        positionalThreshold = { totalDistance -> totalDistance / 2 }
    )
    // Null permissions or a content type that refuses replies turn swiping off.
    val isSwipeEnabled = message.permissions?.canReply == true && message.contentType.isReplyAllowed()

    Box(modifier = modifier) {
        // Only the start-to-end direction can be dragged.
        SwipeToDismissBox(
            state = swipeState,
            backgroundContent = { Repository(progress = swipeState.progress) },
            enableDismissFromStartToEnd = true,
            enableDismissFromEndToStart = false,
            gesturesEnabled = isSwipeEnabled
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        contentOffsetY.floatValue = coordinates.positionInRoot().y
                        // The row's pixel height, turned into dp, sizes the overlay; its root y
                        // places the picker.
                        overlayHeight.value = with(density) { coordinates.size.height.toDp() }
                    }
                    .clickable(onClick = onClick)
            ) {
                // The subtitle is the only text drawn in the row, and it is omitted when null.
                if (subtitle != null) Text(text = subtitle)
            }
        }

        // Only the message whose id equals title animates in, so at most one row shows the overlay
        // and picker at a time.
        val reactionsTransition = updateTransition(
            targetState = title == message.id,
            label = "messageReactionsTransition"
        )
        reactionsTransition.AnimatedVisibility(
            visible = { it },
            enter = fadeIn() + slideInHorizontally(animationSpec = spring(stiffness = Spring.StiffnessHigh)),
            exit = fadeOut()
        ) {
            // Covers the full width at the row's measured height.
            Box(modifier = Modifier.fillMaxWidth().height(overlayHeight.value))
        }
        // The picker needs isReplyAllowed as well as the selection, and it slides up from one full
        // height of its own below.
        reactionsTransition.AnimatedVisibility(
            visible = { it && isReplyAllowed },
            enter = fadeIn(animationSpec = spring(stiffness = Spring.StiffnessHigh)) + slideIn(
                animationSpec = spring(stiffness = Spring.StiffnessHigh),
                initialOffset = { IntOffset(0, it.height) }
            ),
            exit = fadeOut()
        ) {
            // Placed at the row's y in the root; its measured width is halved before being stored
            // for the centring offset.
            Row(
                modifier = Modifier
                    .offset(x = pickerOffset, y = with(density) { contentOffsetY.floatValue.toDp() })
                    .onSizeChanged { pickerWidth.value = with(density) { (it.width / 2).toDp() } }
            ) {
                // Each emoji click passes this message and that emoji to onAvatarClick.
                messages.forEach { emoji ->
                    Text(text = emoji, modifier = Modifier.clickable { onAvatarClick(message, emoji) })
                }
            }
        }
    }
}

/**
 * The background behind a swipe: progress 0.2 gives alpha 0.6, 0.4 gives 1.2 clamped to 1, and
 * exactly 1 gives 0, since lerp from 0 to 1 returns its fraction unchanged.
 */
@Composable
fun Repository(progress: Float) {
    // Alpha grows three times as fast as the progress; a full progress hides the icon.
    val adjustedProgress = lerp(0f, 1f, if (progress == 1f) 0f else 3f * progress).coerceIn(0f, 1f)
    // Fills the swipe area and keeps the image at the start edge, inset by horizontalPadding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = Dimens.horizontalPadding)
            .alpha(adjustedProgress),
        contentAlignment = Alignment.CenterStart
    ) {
        // No content description, so accessibility services skip the image.
        Image(painter = painterResource(id = 2131231494), contentDescription = null)
    }
}
