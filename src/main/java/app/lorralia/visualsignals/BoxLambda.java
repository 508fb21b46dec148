package app.lorralia.visualsignals;

import SJ.F_2;

/**
 * Holds the same values as ColumnLambda but passes them to holdActionCircle.
 */
public final class BoxLambda implements iK.o {
    public final float width;
    public final float height;
    public final long elevation;
    public final float padding;
    public final float radius;
    public final iK.k_2 leading;
    public final iK.k_2 trailing;
    public final iK.o content;
    public final int flags;

    public BoxLambda(float width, float height, long elevation, float padding, float radius, iK.k_2 leading, iK.k_2 trailing, iK.o content, int flags) {
        this.width = width;
        this.height = height;
        this.elevation = elevation;
        this.padding = padding;
        this.radius = radius;
        this.leading = leading;
        this.trailing = trailing;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        float width = this.width;
        float height = this.height;
        long elevation = this.elevation;
        float radius = this.radius;
        float padding = this.padding;
        iK.k_2 leading = this.leading;
        iK.k_2 trailing = this.trailing;
        // Padding precedes radius in the call despite the read order above. flags gains bit 0, so
        // 8 becomes 9.
        int changed = Bp.h_2.j(flags | 1);
        LorraLiaVisualSignalsAnimationsKt.holdActionCircle(width, height, elevation, padding, radius, leading, trailing, content, composer, changed);
        return F_2.a;
    }
}
