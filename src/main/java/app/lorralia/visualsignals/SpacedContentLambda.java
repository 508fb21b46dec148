package app.lorralia.visualsignals;

import SJ.F_2;

/**
 * Calls shakeActionCircle with a size and content; flags is passed ORed with 1.
 */
public final class SpacedContentLambda implements iK.o {
    public final float size;
    public final iK.o content;
    public final int flags;
    public SpacedContentLambda(float size, iK.o content, int flags) {
        this.size = size;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        float size = this.size;
        iK.o content = this.content;
        int changed = Bp.h_2.j(flags | 1);
        LorraLiaVisualSignalsAnimationsKt.shakeActionCircle(size, content, composer, changed);
        return F_2.a;
    }
}
