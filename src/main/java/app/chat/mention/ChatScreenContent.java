/*
 * Stores the eight arguments of a MentionSuggestions call, together with the caller's changed
 * flags, and re-runs that call on the Composer supplied when invoked. Only the changed mask is
 * computed; every other value passes through exactly as it was captured.
 */
package app.chat.mention;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import mention.MentionAnnotator;

import function.Function1;

import java.util.List;



/**
 * Composable lambda that re-invokes MentionInputKt.MentionSuggestions
 * with the captured arguments.
 */
public final class ChatScreenContent implements Function2 {

    public final Modifier uiState;
    public final MentionAnnotator chatInput;
    public final TextFieldValue textValue;
    public final List messages;
    public final long timestamp;
    public final Function1 onSend;
    public final Function1 onAttach;
    public final Function1 onEmojiClick;
    /**
     * Changed flags of the captured call, combined with the force bit in invoke.
     */
    public final int changedBits;

    public ChatScreenContent(Modifier uiState, MentionAnnotator chatInput, TextFieldValue textValue,
            List messages, long timestamp,
            Function1 onSend, Function1 onAttach, Function1 onEmojiClick,
            int changedBits) {
        this.uiState = uiState;
        this.chatInput = chatInput;
        this.textValue = textValue;
        this.messages = messages;
        this.timestamp = timestamp;
        this.onSend = onSend;
        this.onAttach = onAttach;
        this.onEmojiClick = onEmojiClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer composer = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // changedBits | 1 keeps the caller's per-parameter bits and adds the lowest bit. With
        // changedBits 0, the value given to updateChangedFlags is 1; with 4, it is 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // The Modifier field named uiState goes first and the MentionAnnotator second, matching
        // the callee's positional order.
        MentionInputKt.MentionSuggestions(
                uiState,
                chatInput,
                textValue,
                messages,
                timestamp,
                onSend,
                onAttach,
                onEmojiClick,
                composer,
                changed);
        return Unit.INSTANCE;
    }
}
