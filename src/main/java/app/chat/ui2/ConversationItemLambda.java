package app.chat.ui2;

import com.talratix.guarda.chat.logic.conversationlist.ParticipantType;

import kotlin.jvm.functions.Function0;

/**
 * Calls MessageBody again with the arguments captured at construction, using the composer it is
 * given.
 */
public final class ConversationItemLambda implements iK.o {
    public final h1.k_2 modifier;
    public final iK.k_2 content, trailing;
    public final Function0 onClick;
    public final ParticipantType participantType;
    public final androidx.compose.ui.text.b_2 textStyle;
    public final int changed, changedDefault;

    public ConversationItemLambda(h1.k_2 modifier, androidx.compose.ui.text.b_2 textStyle,
            ParticipantType participantType, iK.k_2 content, Function0 onClick,
            iK.k_2 trailing, int changed, int changedDefault) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.participantType = participantType;
        this.content = content;
        this.onClick = onClick;
        this.trailing = trailing;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        int indexSpreadBits = (Integer) changedObj;
        h1.k_2 modifier = this.modifier;
        androidx.compose.ui.text.b_2 textStyle = this.textStyle;
        ParticipantType participantType = this.participantType;
        iK.k_2 content = this.content;
        Function0 onClick = this.onClick;
        iK.k_2 trailing = this.trailing;
        // Bit 0 is always set before j: stored flags 6 become 7, while 7 stays 7; changedObj
        // itself is not used.
        int changedFlags = Bp.h_2.j(this.changed | 1);
        int changedDefault = this.changedDefault;
        MessageBodyKt.MessageBody(modifier, textStyle, participantType, content, onClick, trailing, composer, changedFlags, changedDefault);
        return SJ.F_2.a;
    }
}
