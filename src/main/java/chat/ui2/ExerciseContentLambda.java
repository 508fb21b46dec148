package chat.ui2;

import chat.message2.MessageReply;
import ui.common.PermissionEffects;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ExerciseContentLambda implements iK.o {
    public final h1.k_2 modifier;
    public final MessageReply colors;
    public final List items;
    public final String title;
    public final long durationMillis;
    public final Function0 onClick;

    public ExerciseContentLambda(h1.k_2 modifier, MessageReply colors, List items, String title, long durationMillis, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.colors = colors;
        this.items = items;
        this.title = title;
        this.durationMillis = durationMillis;
        this.onClick = onClick;
    }

    /**
     * Redraws MessageReplyPreview with the six captured values. arg2 must be a non-null Integer,
     * and the flag word is always spreadBits(1).
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        S0.o composer = (S0.o) arg1;
        ((Integer) arg2).getClass();
        int bits_changed0 = PermissionEffects.spreadBits(1);
        MessageReplyComposables.MessageReplyPreview(modifier, colors, items, title, durationMillis, onClick, composer, bits_changed0);
        return SJ.F_2.a;
    }
}
