package app.compose4;

import SJ.F_2;

import h1.k_2;

// Restart lambda that recomposes CountLabelWithIcon.CountLabel with its captured arguments.
public final class ComposeInvokerWithInt implements iK.o {
    public final k_2 modifier;
    public final int count;

    public ComposeInvokerWithInt(k_2 modifier, int count, int changed) {
        this.modifier = modifier;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changing) {
        S0.o composer2 = (S0.o) composer;
        ((Integer) changing).intValue();
        // The changing argument is only unboxed, so a non-Integer throws here. The flags for the
        // recompose call always start from 1.
        int length1 = Bp.h_2.j(1);
        CountLabelWithIcon.CountLabel(modifier, composer2, count, length1);
        return F_2.a;
    }
}
