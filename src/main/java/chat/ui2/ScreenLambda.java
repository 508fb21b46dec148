/*
 * Captures the complete argument list of one MessageList call and replays it whenever invoked as a
 * two-argument function with a Composer and an Integer. The constructor copies forty-three values
 * into final fields. invoke turns the first four of the five trailing ints into adjusted flag
 * words, setting bit 0 on the first. It then forwards everything by position to
 * MessageListKt.MessageList. The fields are never reassigned, so every invocation redraws from the
 * same captured inputs.
 */
package chat.ui2;


import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ScreenLambda implements Function2 {
    public final Modifier modifier;
    public final androidx.lifecycle.B_2 lifecycleOwner;
    public final LazyListState listState;
    public final String channelUuid;
    public final boolean isLoading;
    public final String currentUserId;
    /**
     * maxLines is an ordinary int argument to MessageList, unlike flags0 to flags4 further down,
     * which feed the flag parameters.
     */
    public final int maxLines;
    public final List messages;
    public final List quickReplies;
    /**
     * userColor is a long and bottomPadding a float; as primitives, neither can be null and both
     * are copied by value into the call.
     */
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
    /**
     * itemContent is the only Function2 here. The callbacks that follow are raw Function0 and
     * Function1 values whose argument types are checked only when MessageList calls them.
     */
    public final Function2 itemContent;
    public final Function0 onRetry;
    public final Function0 onScrollToBottom;
    public final Function1 onItemClick;
    public final Function1 onReplyClick;
    public final Function1 onReactionClick;
    public final Function1 onLinkClick;
    public final Function0 onLoadMore;
    public final Function1 onAttachmentClick;
    public final Function1 onAvatarClick;
    public final Function0 onNavigateUp;
    public final Function0 onDismissKeyboard;
    public final Function1 onMessageLongPress;
    public final Function0 onCopy;
    public final Function0 onDelete;
    public final Function1 onEdit;
    public final Function0 onExpand;
    /**
     * flags0 to flags3 go through updateChangedFlags in invoke, whereas flags4 is forwarded
     * untouched as MessageList's final argument.
     */
    public final int flags0;
    public final int flags1;
    public final int flags2;
    public final int flags3;
    public final int flags4;

    /**
     * Parameters map one-to-one onto fields in the same order. Several neighbours share a type
     * (boolean runs, Strings, Function1 and Function0 callbacks, the five ints), so a swap compiles
     * and misroutes a value into MessageList.
     */
    public ScreenLambda(Modifier modifier, androidx.lifecycle.B_2 lifecycleOwner, LazyListState listState, String channelUuid, boolean isLoading, String currentUserId, int maxLines, List messages, List quickReplies, long userColor, List reactions, float bottomPadding, boolean isEmpty, boolean canLoadMore, boolean isTyping, String typingLabel, boolean showScrollToBottom, boolean isRefreshing, List loadingItems, boolean isSelectionMode, String emptyText, Function2 itemContent, Function0 onRetry, Function0 onScrollToBottom, Function1 onItemClick, Function1 onReplyClick, Function1 onReactionClick, Function1 onLinkClick, Function0 onLoadMore, Function1 onAttachmentClick, Function1 onAvatarClick, Function0 onNavigateUp, Function0 onDismissKeyboard, Function1 onMessageLongPress, Function0 onCopy, Function0 onDelete, Function1 onEdit, Function0 onExpand, int flags0, int flags1, int flags2, int flags3, int flags4) {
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
     * arg1 must be an Composer and arg2 a non-null Integer whose value is not used. The method always
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Any non-Composer arg1 fails here with ClassCastException, before any flag word is
        // computed.
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // Only the first word gets bit 0: a flags0 of 2 becomes 3 before adjustment, while a
        // flags1 of 2 stays 2.
        int bits_changed0 = RecomposeScopeImplKt.updateChangedFlags(flags0 | 1);
        int bits_changed1 = RecomposeScopeImplKt.updateChangedFlags(flags1);
        int bits_changed2 = RecomposeScopeImplKt.updateChangedFlags(flags2);
        int bits_changed3 = RecomposeScopeImplKt.updateChangedFlags(flags3);
        // The Composer and the four adjusted words sit between onExpand and flags4. Keep this
        // order matched to both the field list and MessageList's parameters.
        MessageListKt.MessageList(modifier, lifecycleOwner, listState, channelUuid, isLoading, currentUserId, maxLines, messages, quickReplies, userColor, reactions, bottomPadding, isEmpty, canLoadMore, isTyping, typingLabel, showScrollToBottom, isRefreshing, loadingItems, isSelectionMode, emptyText, itemContent, onRetry, onScrollToBottom, onItemClick, onReplyClick, onReactionClick, onLinkClick, onLoadMore, onAttachmentClick, onAvatarClick, onNavigateUp, onDismissKeyboard, onMessageLongPress, onCopy, onDelete, onEdit, onExpand, composer, bits_changed0, bits_changed1, bits_changed2, bits_changed3, flags4);
        return Unit.INSTANCE;
    }
}
