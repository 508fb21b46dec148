/*
 * Captures the full argument set of one chat message row and replays it into
 * MessageListKt.MessageItem each time it is invoked as a two-argument function with a Composer and
 * an Integer. The constructor copies twenty-four values into final fields. invoke casts the
 * Composer, checks that the second argument is an Integer, derives one flag word and forwards
 * every field in declaration order. Nothing is changed after construction, so repeated invocations
 * redraw from identical inputs.
 */
package chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import chat.message2.Message2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LoaderLambda implements Function2 {
    public final Modifier modifier;
    public final androidx.lifecycle.B_2 lifecycleOwner;
    public final String messageUuid;
    public final Message2 message;
    public final List attachments;
    /**
     * timestamp is a primitive long, so it cannot be null; it is passed to MessageItem by value,
     * between attachments and isMine.
     */
    public final long timestamp;
    public final boolean isMine;
    public final boolean isHighlighted;
    public final String authorName;
    public final boolean isEditable;
    public final boolean isDeleted;
    public final List reactionEntries;
    public final String avatarUrl;
    public final Function2 content;
    public final Function0 onReplyClick;
    public final Function0 onLongClick;
    public final Function1 onReactionClick;
    public final Function1 onAttachmentClick;
    public final Function1 onLinkClick;
    public final Function1 onMentionClick;
    public final Function1 onAvatarClick;
    public final Function1 onUserClick;
    public final Function1 onRetry;
    public final Function0 onCopy;

    /**
     * Parameters up to onCopy map one-to-one onto fields in the same order. Adjacent slots share
     * types (booleans, Function1 and Function0 callbacks), so reordering compiles and sends values to
     * the wrong MessageItem slot.
     */
    public LoaderLambda(Modifier modifier, androidx.lifecycle.B_2 lifecycleOwner, String messageUuid, Message2 message, List attachments, long timestamp, boolean isMine, boolean isHighlighted, String authorName, boolean isEditable, boolean isDeleted, List reactionEntries, String avatarUrl, Function2 content, Function0 onReplyClick, Function0 onLongClick, Function1 onReactionClick, Function1 onAttachmentClick, Function1 onLinkClick, Function1 onMentionClick, Function1 onAvatarClick, Function1 onUserClick, Function1 onRetry, Function0 onCopy, int changed) {
        this.modifier = modifier;
        this.lifecycleOwner = lifecycleOwner;
        this.messageUuid = messageUuid;
        this.message = message;
        this.attachments = attachments;
        this.timestamp = timestamp;
        this.isMine = isMine;
        this.isHighlighted = isHighlighted;
        this.authorName = authorName;
        this.isEditable = isEditable;
        this.isDeleted = isDeleted;
        this.reactionEntries = reactionEntries;
        this.avatarUrl = avatarUrl;
        this.content = content;
        this.onReplyClick = onReplyClick;
        this.onLongClick = onLongClick;
        this.onReactionClick = onReactionClick;
        this.onAttachmentClick = onAttachmentClick;
        this.onLinkClick = onLinkClick;
        this.onMentionClick = onMentionClick;
        this.onAvatarClick = onAvatarClick;
        this.onUserClick = onUserClick;
        this.onRetry = onRetry;
        this.onCopy = onCopy;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // A non-Composer arg1 throws ClassCastException here. A null or non-Integer arg2 throws on
        // the next line, before MessageItem runs.
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // This wrapper does not derive the word from a captured int; it always passes
        // updateChangedFlags(1), so the value is the same on every call.
        int bits_changed0 = RecomposeScopeImplKt.updateChangedFlags(1);
        // Keep this list in the same order as the fields and as MessageItem's parameters; the
        // Composer and the flag word go last.
        MessageListKt.MessageItem(modifier, lifecycleOwner, messageUuid, message, attachments, timestamp, isMine, isHighlighted, authorName, isEditable, isDeleted, reactionEntries, avatarUrl, content, onReplyClick, onLongClick, onReactionClick, onAttachmentClick, onLinkClick, onMentionClick, onAvatarClick, onUserClick, onRetry, onCopy, composer, bits_changed0);
        return Unit.INSTANCE;
    }
}
