package app.ui.session;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import ui.common.PermissionEffects;

/**
 * Adapts SessionScreen to the two-argument iK.o invoke. Every argument is captured once at
 * construction and passed unchanged on each call.
 */
public final class SessionScreenLambda implements iK.o {
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final iK.k_2 modifier;
    public final Function0 onDismiss;
    public final a1.i_2 content;

    public SessionScreenLambda(boolean enabled, Function0 onClick, Function0 onLongClick, iK.k_2 modifier, Function0 onDismiss, a1.i_2 content, int changedFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an S0.o and p2 a non-null Integer, or the casts throw. The Integer's value
        // itself is never read.
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // The flag word comes from a fixed constant, so it is identical on every invoke.
        int changed = PermissionEffects.spreadBits(196609);
        SessionComposablesKt.SessionScreen(enabled, onClick, onLongClick, modifier, onDismiss, content, composer, changed);
        return F_2.a;
    }
}
