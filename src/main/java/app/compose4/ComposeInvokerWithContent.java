package app.compose4;

import SJ.F_2;

/**
 * Restart lambda that recomposes EarnedLevelIconsKt.showLabelText with its captured resource id.
 */
public final class ComposeInvokerWithContent implements iK.o {
    public final int labelRes;

    public ComposeInvokerWithContent(int labelRes, int changed) {
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(Object composer, Object changing) {
        S0.o composer2 = (S0.o) composer;
        ((Integer) changing).intValue();
        // Flags for the recompose call always start from 1. The incoming changing value is unboxed
        // and then ignored.
        int length1 = Bp.h_2.j(1);
        EarnedLevelIconsKt.showLabelText(labelRes, composer2, length1);
        return F_2.a;
    }
}
