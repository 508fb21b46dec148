package app.badges4;

import SJ.F_2;

/**
 * Forwards its stored values to AnimatedContent in constructor order.
 */
public final class ColorStateComposable implements iK.o {
    public final int extra;
    public final int flags;
    public final iK.k_2 label;
    public final a1.i_2 modifier;
    public final h1.e_2 onStop;
    public final iK.k_2 onValueChange;
    public final String range;
    public final h1.k_2 state;
    public final Object value;

    public ColorStateComposable(Object value, h1.k_2 state, iK.k_2 onValueChange, h1.e_2 onStop, String range, iK.k_2 label, a1.i_2 modifier, int flags, int extra) {
        this.value = value;
        this.state = state;
        this.onValueChange = onValueChange;
        this.onStop = onStop;
        this.range = range;
        this.label = label;
        this.modifier = modifier;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // flags has its lowest bit set and goes through h_2.j. extra is passed raw as the final
        // argument.
        AnimationsKt.AnimatedContent(this.value, this.state, this.onValueChange, this.onStop, this.range, this.label, this.modifier, composer, Bp.h_2.j(this.flags | 1), this.extra);
        return F_2.a;
    }
}
