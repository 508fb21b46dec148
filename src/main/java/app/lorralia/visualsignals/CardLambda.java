package app.lorralia.visualsignals;

import SJ.F_2;
import app.lorralia.session2.DalteTec;

/**
 * Calls animateActionCircleForPhase with the captured shape, four floats, content, footer and
 * wrapper.
 */
public final class CardLambda implements iK.o {
    public final DalteTec shape;
    public final float width;
    public final float height;
    public final float padding;
    public final float spacing;
    public final iK.k_2 content;
    public final iK.k_2 footer;
    public final iK.o wrapper;
    public final int flags;

    public CardLambda(DalteTec shape, float width, float height, float padding, float spacing, iK.k_2 content, iK.k_2 footer, iK.o wrapper, int flags) {
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.spacing = spacing;
        this.content = content;
        this.footer = footer;
        this.wrapper = wrapper;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        DalteTec shape = this.shape;
        float width = this.width;
        float height = this.height;
        float padding = this.padding;
        float spacing = this.spacing;
        iK.k_2 content = this.content;
        iK.k_2 footer = this.footer;
        iK.o wrapper = this.wrapper;
        // flags is ORed with 1, so 0 gives 1. The four floats go in field order, and swapping
        // width, height, padding or spacing still compiles.
        int changed = Bp.h_2.j(flags | 1);
        LorraLiaVisualSignalsAnimationsKt.animateActionCircleForPhase(shape, width, height, padding, spacing, content, footer, wrapper, composer, changed);
        return F_2.a;
    }
}
