package app.ui.components4;

import agegroups.AgeGroupConstants;

/**
 * Replays ScreenSizeKt.BackgroundBox with the stored modifier and background color.
 */
public final class ColoredModifierInvoker implements iK.o {
    public final h1.k_2 $modifier;
    public final long $backgroundColor;
    public final int $$changed;

    /**
     * Unlike most sibling invokers, the flag word comes first in the parameter list.
     */
    public ColoredModifierInvoker(int n, h1.k_2 modifier, long l) {
        float currentStep = AgeGroupConstants.value;
        this.$modifier = modifier;
        this.$backgroundColor = l;
        this.$$changed = n;
    }

    public final void invoke(S0.o composer, int n) {
        float currentStep = AgeGroupConstants.value;
        // The incoming int is unused; only $$changed with bit 0 set is converted.
        n = Bp.h_2.j(this.$$changed | 1);
        ScreenSizeKt.BackgroundBox(this.$modifier, this.$backgroundColor, composer, n);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((S0.o)object, ((Number)object2).intValue());
        return SJ.F_2.a;
    }
}
