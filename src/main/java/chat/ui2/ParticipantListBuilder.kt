/*
 * Fills a LazyListScope with chat rows in a fixed order: a leading spacer, an optional participant
 * strip, one keyed row per item, and an optional empty state. Every value and callback is captured
 * when the builder is constructed and passed unchanged to each ChatListItem. Because the fields
 * are read-only, any change in the data needs a new builder instance.
 */
package chat.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.lifecycle.B_2
import app.chat.domain.ChatChannelParticipant
import extensions.itemIf
import extensions.itemSpacer

/**
 * Because it implements (LazyListScope) -> Unit, an instance can be passed directly wherever lazy
 * list content is expected.
 */
class ParticipantListBuilder(
    private val spacing: Float,
    private val participants: List<ChatChannelParticipant>,
    private val items: List<IcebergItem>,
    private val showEmpty: Boolean,
    private val lifecycleOwner: B_2,
    private val currentUserId: String,
    private val members: List<*>,
    private val lastReadTime: Long,
    private val channelId: String,
    private val isGroupChat: Boolean,
    private val isReadOnly: Boolean,
    private val highlightedIds: List<*>,
    private val searchQuery: String,
    private val onReact: (Any?, Any?) -> Unit,
    private val onLoadMore: () -> Unit,
    private val onRetry: () -> Unit,
    private val onItemClick: (Any?) -> Unit,
    private val onItemLongClick: (Any?) -> Unit,
    private val onAvatarClick: (Any?) -> Unit,
    private val onLinkClick: (Any?) -> Unit,
    private val onReplyClick: (Any?) -> Unit,
    private val onCopyClick: (Any?) -> Unit,
    private val onDeleteClick: (Any?) -> Unit,
    private val onScrollToBottom: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.itemSpacer(spacing)

        scope.itemIf(participants.isNotEmpty()) {
            ParticipantList(participants)
        }

        // Keying rows by id keeps each row's state attached to its item when items are inserted or
        // reordered, and a lazy list rejects duplicate keys, so ids must be unique.
        scope.items(items, key = { it.id }) { item ->
            ChatListItem(
                item,
                items,
                lifecycleOwner,
                currentUserId,
                members,
                lastReadTime,
                channelId,
                isGroupChat,
                isReadOnly,
                highlightedIds,
                searchQuery,
                onReact,
                onLoadMore,
                onRetry,
                onItemClick,
                onItemLongClick,
                onAvatarClick,
                onLinkClick,
                onReplyClick,
                onCopyClick,
                onDeleteClick,
                onScrollToBottom,
            )
        }

        // showEmpty is set by the caller, independently of whether items is empty, so if it is
        // true while items exist, the empty state appears below them.
        scope.itemIf(showEmpty) {
            EmptyState()
        }
    }
}
