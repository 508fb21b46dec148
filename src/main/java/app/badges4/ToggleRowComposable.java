package app.badges4;

import SJ.F_2;
import k0.G0_2;
import k0.I0_2;

/**
 * Forwards to AnimatedVisibility. The trailing constructor int is not stored.
 */
public final class ToggleRowComposable implements iK.o {
    public final G0_2 colors;
    public final boolean enabled;
    public final a1.i_2 modifier;
    public final I0_2 shape;
    public final h1.k_2 state;
    public final String text;

    public ToggleRowComposable(boolean enabled, h1.k_2 state, G0_2 colors, I0_2 shape, String text, a1.i_2 modifier, int i) {
        this.enabled = enabled;
        this.state = state;
        this.colors = colors;
        this.shape = shape;
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // The mask is the constant 200065, not derived from any field.
        AnimatedVisibilityImpl.AnimatedVisibility(this.enabled, this.state, this.colors, this.shape, this.text, this.modifier, composer, Bp.h_2.j(200065));
        return F_2.a;
    }
}
