package app.ui.session;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import ui.common.PermissionEffects;

/**
 * Captures the SessionActionButtons arguments. invoke forwards them together with the stored
 * flags.
 */
public final class SessionActionButtonsLambda implements iK.o {
    public final h1.k_2 modifier;
    public final boolean visible;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final int flags;

    public SessionActionButtonsLambda(h1.k_2 modifier, boolean visible, Function0 onClick, Function0 onDismiss, int changedFlags) {
        this.modifier = modifier;
        this.visible = visible;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.flags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // Bit 0 is forced on and the other stored bits pass through, e.g. 4 becomes 5.
        int changed = PermissionEffects.spreadBits(this.flags | 1);
        SessionComposablesKt.SessionActionButtons(this.modifier, this.visible, this.onClick, this.onDismiss, composer, changed);
        return F_2.a;
    }
}
