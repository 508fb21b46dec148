package app.game.components;

import SJ.F_2;

import ui.common.PermissionEffects;

/**
 * Holds one int for roundedCardContent. p2 must be a non-null Integer; its value is ignored.
 */
public final class IntComposable implements iK.o {
    public final int value;

    public IntComposable(int rounded, int flags) {
        this.value = rounded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        IntroComponentsKt.roundedCardContent(this.value, composer, PermissionEffects.spreadBits(1));
        return F_2.a;
    }
}
