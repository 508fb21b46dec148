package app.lorralia.visualsignals;

import SJ.F_2;

/**
 * Holds the same values as RowLambda plus content, and calls pulseActionCircle instead.
 */
public final class ColumnLambda implements iK.o {
    public final float width;
    public final float height;
    public final long elevation;
    public final float padding;
    public final float radius;
    public final iK.k_2 leading;
    public final iK.k_2 trailing;
    public final iK.o content;
    public final int flags;
    public ColumnLambda(float width, float height, long elevation, float padding, float radius, iK.k_2 leading, iK.k_2 trailing, iK.o content, int flags) {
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
        int changed = Bp.h_2.j(flags | 1);
        // Padding goes before radius, as in the constructor; content is read straight from the
        // field, and flags gains bit 0.
        LorraLiaVisualSignalsAnimationsKt.pulseActionCircle(width, height, elevation, padding, radius, leading, trailing, content, composer, changed);
        return F_2.a;
    }
}
