package app.home.pendingactions;

import pending.actions.PendingActions;

import SJ.F_2;

/**
 * Calls PendingActionsList with the stored arguments. Only changed has its lowest bit forced on,
 * and defaults is passed through as given.
 */
public final class DialogLambda implements iK.o {
    public final h1.k_2 modifier;
    public final PendingActions state;
    public final boolean enabled;
    public final v0.F_2 colors;
    public final iK.k_2 onDismiss;
    public final iK.k_2 onConfirm;
    public final int changed;
    public final int defaults;

    public DialogLambda(h1.k_2 modifier, PendingActions state, boolean enabled, v0.F_2 colors, iK.k_2 onDismiss, iK.k_2 onConfirm, int changed, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.colors = colors;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Number) obj2).intValue();
        PendingActionsKt.PendingActionsList(this.modifier, this.state, this.enabled, this.colors, this.onDismiss, this.onConfirm, composer, Bp.h_2.j(this.changed | 1), this.defaults);
        return F_2.a;
    }
}
