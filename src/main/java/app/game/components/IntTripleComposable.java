package app.game.components;

import SJ.F_2;

import ui.common.PermissionEffects;

public final class IntTripleComposable implements iK.o {
    public final int first;
    public final int second;
    public final int changedFlags;

    public IntTripleComposable(int first, int second, int changedFlags) {
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // second goes after composer, matching showIconLabel's parameter order. changedFlags has
        // bit 0 forced on, e.g. 2 becomes 3.
        GameScreenComponentsKt.showIconLabel(this.first, composer, this.second,
                PermissionEffects.spreadBits(this.changedFlags | 1));
        return F_2.a;
    }
}
