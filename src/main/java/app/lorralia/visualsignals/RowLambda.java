package app.lorralia.visualsignals;

import SJ.F_2;

/**
 * Calls growActionCircle with the captured sizes, elevation and the leading and trailing lambdas.
 */
public final class RowLambda implements iK.o {
    public final float width;
    public final float height;
    public final long elevation;
    public final float padding;
    public final float radius;
    public final iK.k_2 leading;
    public final iK.k_2 trailing;
    public final int flags;
    public RowLambda(float width, float height, long elevation, float padding, float radius, iK.k_2 leading, iK.k_2 trailing, int flags) {
        this.width = width;
        this.height = height;
        this.elevation = elevation;
        this.padding = padding;
        this.radius = radius;
        this.leading = leading;
        this.trailing = trailing;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        float width = this.width;
        float height = this.height;
        long elevation = this.elevation;
        // The locals read radius before padding, but the call passes padding before radius,
        // matching the constructor.
        float radius = this.radius;
        float padding = this.padding;
        iK.k_2 leading = this.leading;
        iK.k_2 trailing = this.trailing;
        int changed = Bp.h_2.j(flags | 1);
       LorraLiaVisualSignalsAnimationsKt.growActionCircle(width, height, elevation, padding, radius, leading, trailing, composer, changed);
        return F_2.a;
    }
}
