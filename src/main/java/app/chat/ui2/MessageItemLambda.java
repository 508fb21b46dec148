/*
 * Stores the arguments of MessageReplyKt.messageReply and replays that call when a composer
 * invokes it as a Function2. The incoming flag argument is only unboxed. The call receives the
 * stored changed value with bit 0 set, passed through RecomposeScopeImplKt.updateChangedFlags,
 * together with the stored changedDefault unchanged.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import chat.message2.MessageSenderInfo;

import com.talratix.guarda.chat.logic.domain.message.MessageState;

import app.chat.domain.Attachment;

import kotlin.jvm.functions.Function0;

public final class MessageItemLambda implements Function2 {
    public final MessageState messageState;
    /**
     * sender holds the constructor's Attachment argument, and viewModel holds its
     * MessageSenderInfo argument.
     */
    public final Attachment sender;
    public final androidx.compose.ui.text.b_2 textStyle;
    public final Function0 onClick;
    public final Modifier modifier;
    public final MessageSenderInfo viewModel;
    public final String text;
    public final int changed, changedDefault;

    public MessageItemLambda(Modifier modifier, MessageSenderInfo messageSenderInfo,
            androidx.compose.ui.text.b_2 textStyle, MessageState messageState, Attachment attachment,
            String text, Function0 onClick, int changed, int changedDefault) {
        this.modifier = modifier;
        this.viewModel = messageSenderInfo;
        this.textStyle = textStyle;
        this.messageState = messageState;
        this.sender = attachment;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // For example, a stored changed of 0 is sent as updateChangedFlags(1).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedDefault = this.changedDefault;
        // Arguments go out in the constructor's parameter order, not the field declaration order,
        // so reordering either one must keep them aligned with the parameters of messageReply.
        MessageReplyKt.messageReply(
                this.modifier, this.viewModel,
                this.textStyle,
                this.messageState, this.sender, this.text, this.onClick, composer, changedFlags, changedDefault);
        return Unit.INSTANCE;
    }
}
