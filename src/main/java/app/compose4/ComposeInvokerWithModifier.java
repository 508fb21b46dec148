package app.compose4;

import SJ.F_2;

/**
 * Restart lambda that recomposes EarnedLevelIconsKt.showCountLabel with its captured count.
 */
public final class ComposeInvokerWithModifier implements iK.o {
    public final int count;

    public ComposeInvokerWithModifier(int count, int changed) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changing) {
        S0.o composer2 = (S0.o) composer;
        ((Integer) changing).intValue();
        // Flags for the recompose call start from the constant 1. The constructor's changed
        // argument is dropped.
        int length1 = Bp.h_2.j(1);
        EarnedLevelIconsKt.showCountLabel(count, composer2, length1);
        return F_2.a;
    }
}
