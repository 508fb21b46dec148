/*
 * Holds the inputs of one message-reply preview and draws it through
 * MessageReplyComposables.MessageReplyPreview when invoked with a Composer and an Integer. The
 * constructor copies six values into final fields. invoke casts its arguments, builds one flag
 * word and forwards the fields in declaration order, followed by the Composer and that word.
 */
package chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import chat.message2.MessageReply;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ExerciseContentLambda implements Function2 {
    public final Modifier modifier;
    public final MessageReply colors;
    public final List items;
    public final String title;
    public final long durationMillis;
    public final Function0 onClick;

    public ExerciseContentLambda(Modifier modifier, MessageReply colors, List items, String title, long durationMillis, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.colors = colors;
        this.items = items;
        this.title = title;
        this.durationMillis = durationMillis;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The flag word comes from the constant 1 alone, so every invocation passes the same value
        // whatever arg2 holds.
        int bits_changed0 = RecomposeScopeImplKt.updateChangedFlags(1);
        MessageReplyComposables.MessageReplyPreview(modifier, colors, items, title, durationMillis, onClick, composer, bits_changed0);
        return Unit.INSTANCE;
    }
}
