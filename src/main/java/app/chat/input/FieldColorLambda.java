package app.chat.input;

import Bp.h_2;

import SJ.F_2;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Calls SendButton again with the captured arguments and the composer from the first invoke
 * argument.
 */
public final class FieldColorLambda implements o {
    public final k_2 modifier;
    public final boolean enabled;
    public final long backgroundColor;
    public final long contentColor;
    public final Function0 onClick;

    public FieldColorLambda(k_2 modifier, boolean enabled, long backgroundColor,
                            long contentColor, Function0 onClick, int capturedI) { super(); this.modifier = modifier; this.enabled = enabled; this.backgroundColor = backgroundColor; this.contentColor = contentColor; this.onClick = onClick; }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final S0.o composer1 = (S0.o) composer;
        // No captured flags are combined here; h_2.j always receives 1.
        ChatTextFieldKt.SendButton(modifier, enabled, backgroundColor, contentColor, onClick, composer1, h_2.j(1));
        return F_2.a;
    }
}
