package app.badges4;

import SJ.F_2;
import app.animation.C_2;

/**
 * Forwards its stored values to Crossfade in constructor order.
 */
public final class LabelComposable implements iK.o {
    public final int flags;
    public final int flags2;
    public final a1.i_2 modifier;
    public final h1.k_2 state;
    public final C_2 style;
    public final String text;
    public final Object value;

    public LabelComposable(Object value, h1.k_2 state, C_2 style, String text, a1.i_2 modifier, int flags, int flags2) {
        this.value = value;
        this.state = state;
        this.style = style;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // flags is masked with its lowest bit set; flags2 is passed unchanged as the last
        // argument.
        AnimationsKt.Crossfade(this.value, this.state, this.style, this.text, this.modifier, composer, Bp.h_2.j(this.flags | 1), this.flags2);
        return F_2.a;
    }
}
