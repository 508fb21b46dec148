package app.game.components;

import SJ.F_2;

import ui.common.PermissionEffects;

public final class BooleanIntComposable implements iK.o {
    public final boolean enabled;
    public final int value;

    /**
     * height is stored as value and passed last to ConsentScaffold, after the flag word.
     */
    public BooleanIntComposable(int width, int height, boolean enabled) {
        this.enabled = enabled;
        this.value = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        int changed = PermissionEffects.spreadBits(1);
        PermissionEffects.ConsentScaffold(this.enabled, composer, changed, this.value);
        return F_2.a;
    }
}
