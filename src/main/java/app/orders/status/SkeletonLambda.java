package app.orders.status;

/**
 * Re-invokes ProgressSkeleton. Bit 0 of the stored flags is always set, so 4 becomes 5.
 */
public final class SkeletonLambda implements iK.o {
    public final h1.k_2 modifier;
    public final int changed;

    public SkeletonLambda(h1.k_2 modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = Bp.h_2.j(this.changed | 1);
        ProgressKt.ProgressSkeleton(this.modifier, composer, updateChangedFlags);
        return SJ.F_2.a;
    }
}
