package chat.ui2;

import ui.common.PermissionEffects;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ScreenLambda implements iK.o {
    public final h1.k_2 modifier;
    public final androidx.lifecycle.B_2 lifecycleOwner;
    public final v0.F_2 listState;
    public final String channelUuid;
    public final boolean isLoading;
    public final String currentUserId;
    public final int maxLines;
    public final List messages;
    public final List quickReplies;
    public final long userColor;
    public final List reactions;
    public final float bottomPadding;
    public final boolean isEmpty;
    public final boolean canLoadMore;
    public final boolean isTyping;
    public final String typingLabel;
    public final boolean showScrollToBottom;
    public final boolean isRefreshing;
    public final List loadingItems;
    public final boolean isSelectionMode;
    public final String emptyText;
    public final iK.o itemContent;
    public final Function0 onRetry;
    public final Function0 onScrollToBottom;
    public final iK.k_2 onItemClick;
    public final iK.k_2 onReplyClick;
    public final iK.k_2 onReactionClick;
    public final iK.k_2 onLinkClick;
    public final Function0 onLoadMore;
    public final iK.k_2 onAttachmentClick;
    public final iK.k_2 onAvatarClick;
    public final Function0 onNavigateUp;
    public final Function0 onDismissKeyboard;
    public final iK.k_2 onMessageLongPress;
    public final Function0 onCopy;
    public final Function0 onDelete;
    public final iK.k_2 onEdit;
    public final Function0 onExpand;
    /**
     * flags0 to flags3 pass through spreadBits before MessageList. flags4 is passed as is, as the
     * final argument.
     */
    public final int flags0;
    public final int flags1;
    public final int flags2;
    public final int flags3;
    public final int flags4;

    /**
     * Parameters map one-to-one onto fields in the same order. Several neighbours share a type
     * (boolean runs, Strings, iK.k_2 and Function0 callbacks, the five ints), so a swap compiles
     * and misroutes a value into MessageList.
     */
    public ScreenLambda(h1.k_2 modifier, androidx.lifecycle.B_2 lifecycleOwner, v0.F_2 listState, String channelUuid, boolean isLoading, String currentUserId, int maxLines, List messages, List quickReplies, long userColor, List reactions, float bottomPadding, boolean isEmpty, boolean canLoadMore, boolean isTyping, String typingLabel, boolean showScrollToBottom, boolean isRefreshing, List loadingItems, boolean isSelectionMode, String emptyText, iK.o itemContent, Function0 onRetry, Function0 onScrollToBottom, iK.k_2 onItemClick, iK.k_2 onReplyClick, iK.k_2 onReactionClick, iK.k_2 onLinkClick, Function0 onLoadMore, iK.k_2 onAttachmentClick, iK.k_2 onAvatarClick, Function0 onNavigateUp, Function0 onDismissKeyboard, iK.k_2 onMessageLongPress, Function0 onCopy, Function0 onDelete, iK.k_2 onEdit, Function0 onExpand, int flags0, int flags1, int flags2, int flags3, int flags4) {
        this.modifier = modifier;
        this.lifecycleOwner = lifecycleOwner;
        this.listState = listState;
        this.channelUuid = channelUuid;
        this.isLoading = isLoading;
        this.currentUserId = currentUserId;
        this.maxLines = maxLines;
        this.messages = messages;
        this.quickReplies = quickReplies;
        this.userColor = userColor;
        this.reactions = reactions;
        this.bottomPadding = bottomPadding;
        this.isEmpty = isEmpty;
        this.canLoadMore = canLoadMore;
        this.isTyping = isTyping;
        this.typingLabel = typingLabel;
        this.showScrollToBottom = showScrollToBottom;
        this.isRefreshing = isRefreshing;
        this.loadingItems = loadingItems;
        this.isSelectionMode = isSelectionMode;
        this.emptyText = emptyText;
        this.itemContent = itemContent;
        this.onRetry = onRetry;
        this.onScrollToBottom = onScrollToBottom;
        this.onItemClick = onItemClick;
        this.onReplyClick = onReplyClick;
        this.onReactionClick = onReactionClick;
        this.onLinkClick = onLinkClick;
        this.onLoadMore = onLoadMore;
        this.onAttachmentClick = onAttachmentClick;
        this.onAvatarClick = onAvatarClick;
        this.onNavigateUp = onNavigateUp;
        this.onDismissKeyboard = onDismissKeyboard;
        this.onMessageLongPress = onMessageLongPress;
        this.onCopy = onCopy;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onExpand = onExpand;
        this.flags0 = flags0;
        this.flags1 = flags1;
        this.flags2 = flags2;
        this.flags3 = flags3;
        this.flags4 = flags4;
    }

    /**
     * arg1 must be an S0.o and arg2 a non-null Integer whose value is not used. The method always
     * returns SJ.F_2.a.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        S0.o composer = (S0.o) arg1;
        ((Integer) arg2).getClass();
        // Only flags0 gets its low bit forced on: 8 becomes 9, and 9 stays 9. flags1 to flags3 are
        // spread unchanged.
        int bits_changed0 = PermissionEffects.spreadBits(flags0 | 1);
        int bits_changed1 = PermissionEffects.spreadBits(flags1);
        int bits_changed2 = PermissionEffects.spreadBits(flags2);
        int bits_changed3 = PermissionEffects.spreadBits(flags3);
        // MessageList receives the four spread words right after composer, then flags4 raw.
        MessageListKt.MessageList(modifier, lifecycleOwner, listState, channelUuid, isLoading, currentUserId, maxLines, messages, quickReplies, userColor, reactions, bottomPadding, isEmpty, canLoadMore, isTyping, typingLabel, showScrollToBottom, isRefreshing, loadingItems, isSelectionMode, emptyText, itemContent, onRetry, onScrollToBottom, onItemClick, onReplyClick, onReactionClick, onLinkClick, onLoadMore, onAttachmentClick, onAvatarClick, onNavigateUp, onDismissKeyboard, onMessageLongPress, onCopy, onDelete, onEdit, onExpand, composer, bits_changed0, bits_changed1, bits_changed2, bits_changed3, flags4);
        return SJ.F_2.a;
    }
}
