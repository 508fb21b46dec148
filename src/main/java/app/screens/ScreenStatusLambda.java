package app.screens;

import SJ.F_2;

import ui.common.PermissionEffects;

public final class ScreenStatusLambda implements iK.o {
    public final h1.k_2 modifier;
    public final boolean active;
    public final int current;
    public final int total;
    public final int changed;

    public ScreenStatusLambda(h1.k_2 modifier, boolean active, int current, int total, int changed) {
        this.modifier = modifier;
        this.active = active;
        this.current = current;
        this.total = total;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // changed | 1 forces bit 0, e.g. 0 becomes 1 and 2 becomes 3.
        int flags = PermissionEffects.spreadBits(this.changed | 1);
        PlanPreviewScreen.StatusRow(this.modifier, this.active, this.current, this.total, composer, flags);
        return F_2.a;
    }
}
