package app.timer2;

import SJ.F_2;

import h1.k_2;

import function.o;

import ui.common.PermissionEffects;

public final class TextLambda implements o {
    public final k_2 state;
    public final int index;
    public final int flags;

    public TextLambda(k_2 state, int index, int flags) {
        this.state = state;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object intArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) intArg).getClass();
        // flags is ORed with 1 before spreading, so bit 0 is always set. For example, flags 4
        // gives spreadBits(5).
        int bits = PermissionEffects.spreadBits(flags | 1);
        // StarCountBadge takes composer before index, unlike StarTagAnimated.
        StarTagKt.StarCountBadge(state, composer, index, bits);
        return F_2.a;
    }
}
