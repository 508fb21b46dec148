/*
 * Captures every argument of MessageBodyKt.MessageBody so that the call can be replayed later
 * through a composer as a Function2. Invoke copies the fields into locals and forwards them in
 * constructor order. The one change is that the stored changed value gets bit 0 set and passes
 * through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.chat.logic.conversationlist.ParticipantType;

import kotlin.jvm.functions.Function0;

public final class ConversationItemLambda implements Function2 {
    public final Modifier modifier;
    public final Function1 content, trailing;
    public final Function0 onClick;
    public final ParticipantType participantType;
    public final androidx.compose.ui.text.b_2 textStyle;
    /**
     * Only changed is altered on replay; changedDefault is forwarded exactly as stored.
     */
    public final int changed, changedDefault;

    public ConversationItemLambda(Modifier modifier, androidx.compose.ui.text.b_2 textStyle,
            ParticipantType participantType, Function1 content, Function0 onClick,
            Function1 trailing, int changed, int changedDefault) {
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
        Composer composer = (Composer) composerObj;
        // The incoming flags are unboxed, but the forwarded flags come only from the stored
        // fields.
        int indexSpreadBits = (Integer) changedObj;
        Modifier modifier = this.modifier;
        androidx.compose.ui.text.b_2 textStyle = this.textStyle;
        ParticipantType participantType = this.participantType;
        Function1 content = this.content;
        Function0 onClick = this.onClick;
        Function1 trailing = this.trailing;
        // For example, a stored changed of 6 becomes 7 before updateChangedFlags, while an odd
        // value such as 5 is left unchanged by the OR.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedDefault = this.changedDefault;
        MessageBodyKt.MessageBody(modifier, textStyle, participantType, content, onClick, trailing, composer, changedFlags, changedDefault);
        return Unit.INSTANCE;
    }
}
