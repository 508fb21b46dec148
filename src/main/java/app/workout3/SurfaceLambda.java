package app.workout3;

import ui.common.PermissionEffects;

/**
 * Forwards to toggleSection. firstValue and secondValue are both longs, so the compiler does not
 * check their order. The trailing constructor int is not stored.
 */
public final class SurfaceLambda implements iK.o {
    public final h1.k_2 style;
    public final boolean flag;
    public final long firstValue;
    public final long secondValue;

    public SurfaceLambda(h1.k_2 style, boolean flag, long firstValue, long secondValue, int unused) {
        this.style = style;
        this.flag = flag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        int flags = PermissionEffects.spreadBits(1);
        SegmentComponents.toggleSection(this.style, this.flag, this.firstValue, this.secondValue, composer, flags);
        return SJ.F_2.a;
    }
}
