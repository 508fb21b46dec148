package chat.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import chat.message2.Message2

/**
 * Leaves the in-progress flag false when the list is empty, true when there is no anchor or once
 * the scroll has run, and untouched when the anchor id matches no message.
 */
suspend fun ScrollToMessage(
    messages: List<Message2>,
    anchoredMessageId: String?,
    scrollToAnchorInProgress: MutableState<Boolean>,
    scrollState: LazyListState,
    animate: Boolean,
    scrollAnimationCompleted: () -> Unit,
    boldMessagePadding: IntState,
    scrollBoldOffset: Float,
) {
    if (messages.isEmpty()) {
        scrollToAnchorInProgress.value = !messages.isEmpty()
        return
    }
    if (anchoredMessageId == null) {
        scrollToAnchorInProgress.value = !messages.isEmpty()
        return
    }
    val anchorMessageIndex = messages.indexOfFirst { it.position == anchoredMessageId }
    // An anchor id that matches no message's position returns without touching the flag.
    if (anchorMessageIndex < 0) {
        return
    }

    // Index offset applied to the anchored message when scrolling without animation.
    val fixedScrollIndexOffset = 2

    val totalItemsCount = scrollState.layoutInfo.totalItemsCount
    // Example: anchor 5 becomes 7; with 6 items in the list it clamps to 5.
    var fixedAnchorMessageIndex = anchorMessageIndex + fixedScrollIndexOffset
    val lastIndex = totalItemsCount - 1
    if (lastIndex >= 0 && fixedAnchorMessageIndex > lastIndex) {
        // clamp it to the last item of the list.
        fixedAnchorMessageIndex = lastIndex
    }

    if (animate) {
        // The animated path scrolls to the unshifted index.
        scrollState.scrollToItem(anchorMessageIndex)
        scrollAnimationCompleted()
    } else {
        // offset by the padding, plus the extra offset when the message has media
        val verticalBottomOffset = -boldMessagePadding.intValue
        // Example: padding 16 and offset 40.7 give 24 with media and -16 without.
        val boldRowHeight = messages[anchorMessageIndex].media?.let {
            scrollBoldOffset.toInt() + verticalBottomOffset
        } ?: verticalBottomOffset

        scrollState.scrollToItem(
            index = fixedAnchorMessageIndex, scrollOffset = boldRowHeight
        )
    }

    // wait for a frame before marking the scroll as done
    waitForNextFrame()
    scrollToAnchorInProgress.value = true
}
