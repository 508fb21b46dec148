package app.game.components;

import SJ.F_2;

import ui.common.PermissionEffects;

/**
 * Forwards percent to percentProgress. p2 must be a non-null Integer, or the cast throws.
 */
public final class FloatComposable implements iK.o {
    public final float percent;

    public FloatComposable(float percent, int flags) {
        this.percent = percent;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        int bits = PermissionEffects.spreadBits(1);
        IntroComponentsKt.percentProgress(this.percent, composer, bits);
        return F_2.a;
    }
}
