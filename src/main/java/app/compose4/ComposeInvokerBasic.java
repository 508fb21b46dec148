package app.compose4;

import SJ.F_2;

// Restart lambda that recomposes CountLabelKt.showCount with its captured count.
public final class ComposeInvokerBasic implements iK.o {
    public final int count;

    public ComposeInvokerBasic(int count, int changed) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changing) {
        S0.o composer2 = (S0.o) composer;
        ((Integer) changing).intValue();
        // Flags for the recompose call always start from the constant 1. The changed value given
        // to the constructor is not stored.
        int length1 = Bp.h_2.j(1);
        CountLabelKt.showCount(count, composer2, length1);
        return F_2.a;
    }
}
