package app.timer2;

import SJ.F_2;

import h1.k_2;

import function.o;

import ui.common.PermissionEffects;

public final class ContentLambda implements o {
    public final k_2 state;
    public final int index;
    public final Integer value;

    /**
     * The last int argument is ignored.
     */
    public ContentLambda(k_2 state, int index, Integer value, int unused) {
        this.state = state;
        this.index = index;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object intArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) intArg).getClass();
        // intArg only has to be a non-null Integer; the value passed on is always spreadBits(1).
        int bits = PermissionEffects.spreadBits(1);
        StarTagKt.StarTagAnimated(state, index, value, composer, bits);
        return F_2.a;
    }
}
