package app.chat.ui2;

import chat.message2.MessageSenderInfo;

import com.talratix.guarda.chat.logic.domain.message.MessageState;

import app.chat.domain.Attachment;

import kotlin.jvm.functions.Function0;

public final class MessageItemLambda implements iK.o {
    public final MessageState messageState;
    /**
     * Holds the Attachment argument, passed to messageReply in the attachment slot.
     */
    public final Attachment sender;
    public final androidx.compose.ui.text.b_2 textStyle;
    public final Function0 onClick;
    public final h1.k_2 modifier;
    /**
     * Holds the MessageSenderInfo argument.
     */
    public final MessageSenderInfo viewModel;
    public final String text;
    public final int changed, changedDefault;

    public MessageItemLambda(h1.k_2 modifier, MessageSenderInfo messageSenderInfo,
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
        S0.o composer = (S0.o) composerObj;
        ((Integer) changedObj).intValue();
        // Sets bit 0 of the stored flags, e.g. 0 becomes 1; changedObj is unboxed but not used.
        int changedFlags = Bp.h_2.j(this.changed | 1);
        int changedDefault = this.changedDefault;
        // Arguments follow the constructor order: modifier, sender info, style, state, attachment,
        // text, click.
        MessageReplyKt.messageReply(
                this.modifier, this.viewModel,
                this.textStyle,
                this.messageState, this.sender, this.text, this.onClick, composer, changedFlags, changedDefault);
        return SJ.F_2.a;
    }
}
