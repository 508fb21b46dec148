package app.ui.components5;

import SJ.F_2;

import function.o;

import h1.k_2;

public final class ToggleContentLambda implements o {
    public final k_2 modifier;
    public final boolean enabled;

    /**
     * The flags argument is dropped; Separator always receives Bp.h_2.j(1).
     */
    public ToggleContentLambda(k_2 modifier, boolean enabled, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o act = (S0.o) obj;
        ((Number) obj2).intValue();
        FormFields.Separator(this.modifier, this.enabled, act, Bp.h_2.j(1));
        return F_2.a;
    }
}
