package app.ui.components5;

import SJ.F_2;

import function.o;

public final class ValueContentLambda implements o {
    public final int value;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * The constructor takes value, changedFlags, enabled, but TintedIcon takes enabled first and
     * value third.
     */
    public ValueContentLambda(int value, int changedFlags, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o act = (S0.o) obj;
        ((Number) obj2).intValue();
        FormFields.TintedIcon(this.enabled, act, this.value, Bp.h_2.j(this.changedFlags | 1));
        return F_2.a;
    }
}
